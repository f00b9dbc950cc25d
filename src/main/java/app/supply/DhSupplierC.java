package app.supply;

import com.byazt.hfd.dh;

import java.util.function.Supplier;

/**
 * selector picks the dh factory for get. Cases 0 to 9 are listed, and anything else, including
 * negatives, returns dh.L().
 */
public final class DhSupplierC implements Supplier{
    public final int selector;

    public DhSupplierC(int selector) {  this.selector = selector; }

    @Override
    public final Object get() {
        return switch (selector) {
            case 0 -> dh.J();
            case 1 -> dh.f();
            case 2 -> dh.W();
            case 3 -> dh.j();
            case 4 -> dh.F();
            case 5 -> dh.N();
            case 6 -> dh.H();
            case 7 -> dh.c();
            case 8 -> dh.M();
            case 9 -> dh.Z();
            default -> dh.L();
        };
    }
}
