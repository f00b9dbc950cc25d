package app.supply;

import com.byazt.hfd.dh;

import java.util.function.Supplier;

/**
 * selector picks the dh factory for get. Values outside 0 to 9, including negatives, return
 * dh.I().
 */
public final class DhSupplierD implements Supplier {
    public final int selector;
    public DhSupplierD(int selector) { this.selector = selector; }
    @Override
    public final Object get(){return switch (selector) {
        case 0 -> dh.k0();
        case 1 -> dh.h();
        case 2 -> dh.e();case 3 -> dh.S();
        case 4 -> dh.x();
        case 5 -> dh.K();
        case 6 -> dh.A();
        case 7 -> dh.D();
        case 8 -> dh.h0();
        case 9 -> dh.B();
        default -> dh.I();
    };
    }


}
