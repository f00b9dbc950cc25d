/*
 * Wraps a single mutable inPool flag in a holder object; nothing here synchronizes access to it.
 */
package app.pool;

/**
 * Pool membership of a {@link FactoryPools.Poolable} object.
 */
public final class PoolState {
    public static final class StateHolder {
        /** True while the object sits in its pool. */
        public boolean inPool;
    }
}
