/*
 * Supplies a fresh zeroed AdStats for each absent key.
 */
package interstitial;

import java.util.function.Function;

public final class StatsFactory implements Function {
    @Override
    public final Object apply(Object key) {
        return new AdStatsTracker.AdStats();
    }
}
