package display;

import android.graphics.ImageDecoder;
import android.media.AudioManager;
import android.view.WindowManager;

public final class DisplayUtils {

    public static int getMinVolume(AudioManager audioManager) {
        // Stream 3 is AudioManager.STREAM_MUSIC, so this returns the lowest index for media
        // playback.
        return audioManager.getStreamMinVolume(3);
    }

    public static void setMemoryPolicy(ImageDecoder imageDecoder) {
        // Policy 0 is ImageDecoder.MEMORY_POLICY_LOW_RAM, which lets the decoder use less memory
        // at some cost to quality.
        imageDecoder.setMemorySizePolicy(0);
    }

    public static void setCutoutMode(WindowManager.LayoutParams layoutParams) {
        // Mode 1 is LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES, which lets the window draw into
        // cutouts on the short edges.
        layoutParams.layoutInDisplayCutoutMode = 1;
    }
}
