/*
 * Glide resource wrapping a byte array: null is rejected at construction, the size is the array
 * length in bytes, and recycling does nothing because only the array itself is held.
 */
package resource;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;

public final class ByteArrayResource implements Resource<byte[]> {
    public final byte[] bytes;

    public ByteArrayResource(byte[] bytes) {
        Preconditions.checkNotNull(bytes);
        this.bytes = bytes;
    }

    @NonNull
    @Override
    public final Class<byte[]> getResourceClass() {
        return byte[].class;
    }

    @NonNull
    @Override
    public final byte[] get() {
        return this.bytes;
    }

    @Override
    public final int getSize() {
        return this.bytes.length;
    }

    @Override
    public final void recycle() {
    }
}
