/*
 * Draws rain as short vertical lines, each with a gradient that fades toward its tail. resetDrops
 * fills the drop list with dropCount drops placed inside the current size, and createDrop picks
 * each drop property uniformly from the min/max ranges. setIntensity rewrites the count, speed and
 * length ranges and rebuilds the drops while running; a size change rebuilds them too. stop clears
 * everything, and detaching the view calls stop. onDraw paints only while running is true and the
 * list is not empty.
 */
package com.tt.czlcalendar.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Random;

public class RainAnimationView extends View {

    // ---- 雨点配置参数 ----
    public int dropCount = 80;            // 同时出现的雨点数量
    public float speedMin = 8f;           // 最小下落速度
    public float speedMax = 18f;          // 最大下落速度
    public float lengthMin = 15f;         // 雨点最小长度
    public float lengthMax = 35f;         // 雨点最大长度
    /**
     * Stroke widths are final, so setIntensity never changes them.
     */
    public final float widthMin = 1.5f;    // 雨点最小粗细
    public final float widthMax = 3f;      // 雨点最大粗细
    public final int color = Color.parseColor("#80FFFFFF"); // 雨点颜色（半透明白）

    // ---- 内部状态 ----
    public ArrayList<Raindrop> drops = new ArrayList<>();
    /**
     * One Paint is shared by all drops; onDraw resets its shader and stroke width for each drop
     * before drawing it.
     */
    public Paint paint;
    public Random random = new Random();
    public ValueAnimator animator;
    /**
     * This flag gates onDraw and decides whether setIntensity and onSizeChanged rebuild the drops.
     */
    public boolean running = false;

    public RainAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * 设置雨强，0=小 1=中 2=大 3=暴雨
     */
    public void setIntensity(int level) {
        // The level is clamped to 0..3. For example, 7 becomes 3 (160 drops, speeds 18 to 30), and
        // -2 becomes 0 (40 drops).
        switch (Math.max(0, Math.min(3, level))) {
            case 0: // 小雨
                dropCount = 40;
                speedMin = 6f;  speedMax = 12f;
                lengthMin = 10f; lengthMax = 20f;
                int scolor = Color.parseColor("#60FFFFFF");
                break;
            case 1: // 中雨
                dropCount = 80;
                speedMin = 10f; speedMax = 18f;
                lengthMin = 15f; lengthMax = 30f;
                int mcolor = Color.parseColor("#80FFFFFF");
                break;
            case 2: // 大雨
                dropCount = 120;
                speedMin = 14f; speedMax = 24f;
                lengthMin = 20f; lengthMax = 40f;
                int bcolor = Color.parseColor("#A0FFFFFF");
                break;
            case 3: // 暴雨
                dropCount = 160;
                speedMin = 18f; speedMax = 30f;
                lengthMin = 25f; lengthMax = 50f;
                int rcolor = Color.parseColor("#B0FFFFFF");
                break;
        }
        // When not running, the new ranges are only stored and take effect on the next resetDrops.
        if (running) {
            resetDrops();
        }
    }

    public void stop() {
        running = false;
        // The null check lets stop run twice, for example from a caller and then again on detach.
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        drops.clear();
        invalidate();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The drops are recreated so they are spread across the new bounds.
        if (running) {
            resetDrops();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!running || drops.isEmpty()) return;

        for (Raindrop d : drops) {
            // The gradient runs from transparent at the tail (y - length) to the drop's alpha at
            // the head (y). Its coordinates depend on the drop, so a new shader is built for each
            // drop on every draw.
            Shader shader = new LinearGradient(
                    d.x, d.y - d.length,
                    d.x, d.y,
                    Color.argb(0, 255, 255, 255),
                    Color.argb(d.alpha, 255, 255, 255),
                    Shader.TileMode.CLAMP);
            paint.setShader(shader);
            paint.setStrokeWidth(d.strokeWidth);
            canvas.drawLine(d.x, d.y - d.length, d.x, d.y, paint);
        }
    }

    public void resetDrops() {
        drops.clear();
        int w = getWidth();
        int h = getHeight();
        // Before layout the width or height is 0, so the list stays empty; onSizeChanged refills
        // it later if running is true.
        if (w <= 0 || h <= 0) return;

        for (int i = 0; i < dropCount; i++) {
            drops.add(createDrop(w, h, true));
        }
    }

    public Raindrop createDrop(int w, int h, boolean randomY) {
        Raindrop d = new Raindrop();
        d.x = random.nextFloat() * w;
        // randomY spreads drops over the full height; otherwise a drop starts between -100 and 0,
        // just above the top edge.
        d.y = randomY ? random.nextFloat() * h : -random.nextFloat() * 100f;
        // For example, with lengthMin 15, lengthMax 35 and nextFloat 0.5, the length is 25.
        d.length = lengthMin + random.nextFloat() * (lengthMax - lengthMin);
        d.strokeWidth = widthMin + random.nextFloat() * (widthMax - widthMin);
        d.speed = speedMin + random.nextFloat() * (speedMax - speedMin);
        // nextInt(156) returns 0..155, so alpha is 100..255.
        d.alpha = 100 + random.nextInt(156); // 100-255 alpha
        return d;
    }

    /**
     * A mutable holder for one drop: y is the lower end of the line, which extends upward by
     * length.
     */
    public static final class Raindrop {
        public float x, y;
        public float length;
        public float strokeWidth;
        public float speed;
        public int alpha;
    }
}
