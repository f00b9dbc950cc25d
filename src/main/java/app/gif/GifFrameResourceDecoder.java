package app.gif;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import i.w_2;

import java.io.IOException;

/**
 * The source must be an f.a_2. b accepts every source, and a ignores the requested width and
 * height.
 */
public final class GifFrameResourceDecoder implements g.j_2 {
    public final j.d_2 bitmapPool;

    public GifFrameResourceDecoder(j.d_2 bitmapPool) {
        this.bitmapPool = bitmapPool;
    }

    @Override
    public final boolean b(@NonNull Object object, @NonNull g.h_2 options) throws IOException {
        return true;
    }

    /**
     * The bitmap from decoder.a is wrapped together with the pool, and no resizing is done.
     */
    @Override
    public final w_2 a(@NonNull Object object, int width, int height, @NonNull g.h_2 options) throws IOException {
        f.a_2 decoder = (f.a_2) object;
        Bitmap bitmap = decoder.a();
        return p.e_2.c(bitmap, this.bitmapPool);
    }
}
