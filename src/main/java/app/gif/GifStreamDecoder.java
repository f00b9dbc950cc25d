package app.gif;

import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.ImageHeaderParser;

import i.w_2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public final class GifStreamDecoder implements g.j_2 {
    public final g.j_2<ByteBuffer, GifDrawable> byteBufferDecoder;
    public final j.b_2 arrayPool;
    public final List<ImageHeaderParser> parsers;

    public GifStreamDecoder(ArrayList parsers, ByteBufferGifDecoder byteBufferDecoder, j.b_2 arrayPool) {
        this.parsers = parsers;
        this.byteBufferDecoder = byteBufferDecoder;
        this.arrayPool = arrayPool;
    }

    @Override
    public final boolean b(@NonNull Object object, @NonNull g.h_2 options) throws IOException {
        InputStream is = (InputStream) object;
        // The Boolean is unboxed, so a null value would throw here.
        Boolean disableAnimation = options.c(GifOptions.DISABLE_ANIMATION);
        //noinspection SimplifiableIfStatement
        if (disableAnimation) {
            return false;
        }

        // Only streams whose header is detected as GIF are accepted, and never when animation is
        // disabled.
        return com.bumptech.glide.load.a_2.b(arrayPool, is, parsers) == ImageHeaderParser.ImageType.GIF;
    }

    @Override
    public final w_2<GifDrawable> a(@NonNull Object object, int width, int height, @NonNull g.h_2 options) throws IOException {
        InputStream is = (InputStream) object;
        // Reads the whole stream into memory in 16 * 1024 = 16384 byte chunks. A read error yields
        // null, so this returns null instead of throwing.
        byte[] data = readAllStream(is, 16 * 1024);
        if (data != null) {
            ByteBuffer bb = ByteBuffer.wrap(data);
            return byteBufferDecoder.a(bb, width, height, options);
        } else {
            return null;
        }
    }

    /**
     * The stream is read to its end but not closed here, so the caller keeps ownership of it.
     */
    private static byte[] readAllStream(InputStream stream, int bufferSize) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream(bufferSize);
        try {
            byte[] data = new byte[bufferSize];

            int read;
            while ((read = stream.read(data)) != -1) {
                bos.write(data, 0, read);
            }

            bos.flush();
        } catch (IOException e) {
            if (Log.isLoggable("StreamGifDecoder", Log.WARN)) {
                Log.w("StreamGifDecoder", "Error reading data from stream", e);
            }
            return null;
        }

        return bos.toByteArray();
    }
}
