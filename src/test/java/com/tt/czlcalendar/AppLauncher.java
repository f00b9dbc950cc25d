/*
 * Robolectric test that starts the app from its launcher intent, follows every activity it starts
 * for three seconds, then paints the last activity and any showing dialog onto a 1080×1920 bitmap
 * and writes it out as a PNG. StubServer is started first so the app's network calls get answers.
 * draw does the measure, layout and translation for each window, and the dialog is painted over a
 * dimmed activity.
 */
package com.tt.czlcalendar;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.StubServer;

/**
 * Starts the app as Android would, under Robolectric, and leaves a PNG of the screen it shows:
 * mvn -B test -Dtest=AppLauncher  (writes target/start-screen.png; -Dlaunch.png=PATH to change it).
 * The host's part only: the stand-in server answers the app's hosts, the launcher intent comes from
 * the manifest, each activity the app starts is started, and the windows on a 1080×1920 (xxhdpi) screen
 * are drawn.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class AppLauncher {
    /**
     * Matches the configured qualifiers: 360×640 dp at the xxhdpi factor of 3 gives 1080×1920
     * pixels.
     */
    private static final int WIDTH = 1080, HEIGHT = 1920;

    @Test
    public void launch() throws Exception {
        StubServer.start();
        Activity activity = StartTest.launch();
        // follow the activities the app starts, for up to 3 s
        for (long end = System.currentTimeMillis() + 3000; System.currentTimeMillis() < end; ) {
            // The loop always runs the full three seconds; getNextStartedActivity takes each
            // intent off the queue, so every start is launched once, and the newest activity
            // becomes the one watched for further starts.
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                activity = StartTest.launch(next);
            }
            Thread.sleep(50);
        }
        Bitmap screen = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(screen);
        canvas.drawColor(Color.WHITE);
        // EXACTLY makes the decor view fill the whole bitmap, so draw translates it by zero.
        draw(activity.getWindow().getDecorView(), canvas, View.MeasureSpec.EXACTLY, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            // An alpha of 0x99 is about 60% black, laid over the activity to imitate the dim
            // behind a dialog.
            canvas.drawColor(0x99000000);
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            // AT_MOST lets the dialog keep its own size, which draw then centres and moves down by
            // the window's y offset.
            draw(dialog.getWindow().getDecorView(), canvas, View.MeasureSpec.AT_MOST, lp.y);
        }
        File png = new File(System.getProperty("launch.png", "target/start-screen.png"));
        try (FileOutputStream out = new FileOutputStream(png)) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("START SCREEN " + activity.getClass().getName()
                + (dialog != null && dialog.isShowing() ? " + " + dialog.getClass().getName() : "") + " -> " + png);
    }

    /** Lays the window's view out on the screen (a floating window centred, moved by its y offset) and draws it. */
    private static void draw(View root, Canvas canvas, int mode, int offsetY) {
        root.measure(View.MeasureSpec.makeMeasureSpec(WIDTH, mode), View.MeasureSpec.makeMeasureSpec(HEIGHT, mode));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        canvas.save();
        // For a 900×600 dialog with a y offset of 0 this translates by 90 and 660 pixels, which
        // puts it in the middle of the screen.
        canvas.translate((WIDTH - root.getWidth()) / 2f, (HEIGHT - root.getHeight()) / 2f + offsetY);
        root.draw(canvas);
        canvas.restore();
    }
}
