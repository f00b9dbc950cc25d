/*
 * Sorts a day's gods by luck into a list the caller owns; one instance is handed to forEach and
 * appends names in visit order.
 */
package almanac;

import com.tyme.culture.God;

import java.util.List;
import java.util.function.Consumer;

/**
 * 收集当日神煞名：mode 0 收吉神（吉神宜趋），mode 1 收凶神（凶神宜忌）。
 */
public final class GodCollector implements Consumer<God> {
    private final int mode;
    private final List<String> out;

    public GodCollector(int mode, List<String> out) {
        this.mode = mode;
        this.out = out;
    }

    @Override
    public void accept(God god) {
        // Mode 0 keeps gods whose luck is 吉; any other mode keeps every god that is not 吉.
        if ("吉".equals(god.getLuck().getName()) == (mode == 0)) {
            out.add(god.getName());
        }
    }
}
