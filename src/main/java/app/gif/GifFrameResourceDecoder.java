package app.gif;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import java.io.IOException;

/**
 * The source must be a GifDecoder. handles accepts every source, and decode ignores the requested width and
 * height.
 */
public final class GifFrameResourceDecoder implements ResourceDecoder<GifDecoder, Bitmap> {
    public final BitmapPool bitmapPool;

    public GifFrameResourceDecoder(BitmapPool bitmapPool) {
        this.bitmapPool = bitmapPool;
    }

    @Override
    public final boolean handles(@NonNull GifDecoder source, @NonNull Options options) throws IOException {
        return true;
    }

    /**
     * The bitmap from decoder.getNextFrame is wrapped together with the pool, and no resizing is done.
     */
    @Override
    public final Resource<Bitmap> decode(@NonNull GifDecoder decoder, int width, int height, @NonNull Options options) throws IOException {
        Bitmap bitmap = decoder.getNextFrame();
        return BitmapResource.obtain(bitmap, this.bitmapPool);
    }
}
