package app.supply;

import com.byazt.hfd.dh;

import java.util.function.Supplier;

/**
 * selector picks which dh factory get calls. Cases 0 to 10 are listed.
 */
public final class DhSupplierA implements Supplier {
    public final int selector;

    public DhSupplierA(int selector) { this.selector = selector; }

    @Override
    public final Object get() {
        return switch (selector) {
            case 0 -> dh.e0();
            case 1 -> dh.c0();
            case 2 -> dh.R();
            case 3 -> dh.Y();
            case 4 -> dh.d0();
            case 5 -> dh.V();
            case 6 -> dh.P();
            case 7 -> dh.Q();
            case 8 -> dh.i0();
            case 9 -> dh.t();
            case 10 -> dh.G();
            // Any other selector, including negatives or values above 10, falls through to
            // dh.g0().
            default -> dh.g0();
        };
    }
}
