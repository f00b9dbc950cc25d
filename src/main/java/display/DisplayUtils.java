package display;

import android.graphics.ImageDecoder;
import android.media.AudioManager;
import android.view.WindowManager;

public final class DisplayUtils {

    public static int getMinVolume(AudioManager audioManager) {
        // Returns the lowest index for media playback.
        return audioManager.getStreamMinVolume(AudioManager.STREAM_MUSIC);
    }

    public static void setMemoryPolicy(ImageDecoder imageDecoder) {
        // Lets the decoder use less memory at some cost to quality.
        imageDecoder.setMemorySizePolicy(ImageDecoder.MEMORY_POLICY_LOW_RAM);
    }

    public static void setCutoutMode(WindowManager.LayoutParams layoutParams) {
        // Lets the window draw into cutouts on the short edges.
        layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
