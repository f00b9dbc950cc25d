package resource;

import androidx.annotation.NonNull;

import b0.l_2;

import i.w_2;

public final class ByteArrayResource implements w_2<byte[]> {
    public final byte[] bytes;

    public ByteArrayResource(byte[] bytes) {
        l_2.b(bytes);
        this.bytes = bytes;
    }

    @NonNull
    @Override
    public final Class<byte[]> b() {
        return byte[].class;
    }

    @NonNull
    @Override
    public final byte[] get() {
        // The stored array itself is returned, so changes by a caller show up in this resource.
        return this.bytes;
    }

    @Override
    public final int getSize() {
        // Size is reported in bytes, equal to the array length.
        return this.bytes.length;
    }

    /**
     * Nothing is released here; the array is left for the garbage collector.
     */
    @Override
    public final void recycle() {
    }
}
