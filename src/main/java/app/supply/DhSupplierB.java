package app.supply;

import com.byazt.hfd.dh;

import java.util.function.Supplier;

/**
 * selector picks the dh factory for get. Cases 0 to 9 are listed, and anything else, including
 * negatives, returns dh.d().
 */
public final class DhSupplierB implements Supplier {
    public final int selector;
    public DhSupplierB(int selector) { 
        this.selector = selector; }
    @Override
    public final Object get() {
        return switch (selector) {
            case 0 -> dh.E();
            case 1 -> dh.C();
            case 2 -> dh.a0();
            case 3 -> dh.X();
            case 4 -> dh.f0();
            case 5 -> dh.b0();
            case 6 -> dh.O();
            case 7 -> dh.T();
            case 8 -> dh.j0();
            case 9 -> dh.U();
            default -> dh.d();
        };
    }
}
