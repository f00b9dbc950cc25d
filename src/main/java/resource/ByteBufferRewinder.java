/*
 * Glide data rewinder for ByteBuffer input. Each rewindAndGet moves the buffer back to position 0
 * and returns the same instance, so a decoder can read it again from the start. The nested Factory
 * builds one rewinder per ByteBuffer.
 */
package resource;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.data.DataRewinder;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ByteBufferRewinder implements DataRewinder{
    public final ByteBuffer buffer;

    public ByteBufferRewinder(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @NonNull
    @Override
    public final Object rewindAndGet() throws IOException {
        ByteBuffer myBuffer = this.buffer;
        ((Buffer) myBuffer).position(0);
        return myBuffer;
    }

    @Override
    public final void cleanup() {}

    public static final class Factory implements DataRewinder.Factory {
        @NonNull
        @Override
        public final Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }

        @NonNull
        @Override
        public final DataRewinder build(Object data) {
            // Data that is not a ByteBuffer fails this cast with a ClassCastException.
            return new ByteBufferRewinder((ByteBuffer) data);
        }
    }
}
