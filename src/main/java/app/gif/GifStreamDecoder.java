/*
 * Decodes a GIF from an InputStream by first copying the whole stream into a byte array and then
 * passing it, wrapped in a ByteBuffer, to the ByteBuffer GIF decoder. handles rejects the stream
 * when the disable-animation option is set and otherwise accepts it only when the header parsers
 * identify it as a GIF. A read failure while copying yields a null resource instead of an
 * exception.
 */
package app.gif;

import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.gif.ByteBufferGifDecoder;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.gif.GifOptions;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public final class GifStreamDecoder implements ResourceDecoder<InputStream, GifDrawable> {
    public final ResourceDecoder<ByteBuffer, GifDrawable> byteBufferDecoder;
    public final ArrayPool arrayPool;
    public final List<ImageHeaderParser> parsers;

    /**
     * The raw ArrayList is stored as the List of header parsers consulted by handles.
     */
    public GifStreamDecoder(ArrayList parsers, ByteBufferGifDecoder byteBufferDecoder, ArrayPool arrayPool) {
        this.parsers = parsers;
        this.byteBufferDecoder = byteBufferDecoder;
        this.arrayPool = arrayPool;
    }

    @Override
    public final boolean handles(@NonNull InputStream source, @NonNull Options options) throws IOException {
        // The Boolean is unboxed by the if, so the option must yield a non-null value.
        Boolean disableAnimation = options.get(GifOptions.DISABLE_ANIMATION);
        //noinspection SimplifiableIfStatement
        if (disableAnimation) {
            return false;
        }

        // Only an exact GIF type match is accepted; any other or unknown type returns false.
        return ImageHeaderParserUtils.getType(parsers, source, arrayPool) == ImageHeaderParser.ImageType.GIF;
    }

    @Override
    public final Resource<GifDrawable> decode(@NonNull InputStream source, int width, int height, @NonNull Options options) throws IOException {
        // Reads in 16 KB chunks; a 40,000-byte stream takes at least three reads, such as 16,384 +
        // 16,384 + 7,232, since read may return fewer bytes.
        byte[] data = readAllStream(source, 16 * 1024);
        if (data != null) {
            ByteBuffer bb = ByteBuffer.wrap(data);
            return byteBufferDecoder.decode(bb, width, height, options);
        } else {
            // Reached only when readAllStream caught an IOException.
            return null;
        }
    }

    /**
     * Leaves closing the stream to the caller; returns null on any IOException and the full
     * contents otherwise.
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
            // Logs only when the tag is loggable at WARN, but returns null either way.
            if (Log.isLoggable("StreamGifDecoder", Log.WARN)) {
                Log.w("StreamGifDecoder", "Error reading data from stream", e);
            }
            return null;
        }

        return bos.toByteArray();
    }
}
