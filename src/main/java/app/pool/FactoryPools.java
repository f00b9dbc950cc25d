/*
 * Builds pools that fall back to a factory when empty: acquire takes a pooled instance and creates
 * one only when the pool returns null, and release resets the instance before handing it back. For
 * Poolable objects, acquire clears the state holder's inPool flag and release sets it. threadSafe
 * pairs a synchronized pool with the shared do-nothing resetter.
 */
package app.pool;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

public final class FactoryPools {

  public static final Resetter<Object> NO_OP_RESETTER =
      new Resetter<Object>() {
        @Override
        public void reset(@NonNull Object object) {
          // Do nothing.
        }
      };

  @NonNull
  @SuppressWarnings("unchecked")
  public static <T> FactoryPool<T> threadSafe(
      int size, @NonNull Factory<T> factory) {
      // The cast from Resetter<Object> works for any T because the no-op reset ignores its
      // argument.
      return new FactoryPool<>(
          new Pools.SynchronizedPool<T>(size), factory, (Resetter<T>) NO_OP_RESETTER);
  }

  public interface Poolable {
    @NonNull
    PoolState.StateHolder getStateHolder();
  }

  public interface Factory<T> {

    T newInstance();
  }

  /** Interface to reset an object before adding it to the pool. */
  public interface Resetter<T> {

    void reset(@NonNull T object);
  }

  /** Implementation class, that wraps a pool and factory to create new instances if necessary. */
  public static final class FactoryPool<T> implements Pools.Pool<T> {
    public final Pools.Pool<T> pool;
    public final Factory<T> factory;
    public final Resetter<T> resetter;

    public FactoryPool(
        @NonNull Pools.SynchronizedPool<T> pool, @NonNull Factory<T> factory, @NonNull Resetter<T> resetter) {
      this.pool = pool;
      this.factory = factory;
      this.resetter = resetter;
    }

    @Override
    public T acquire() {
      // A null here means the pool is empty, so acquire returns null only if the factory does.
      T result = pool.acquire();
      if (result == null) {
        result = factory.newInstance();

        if (Log.isLoggable(TAG, Log.VERBOSE)) {
          Log.v(TAG, "Created new " + result.getClass());
        }
      }
      if (result instanceof Poolable) {
        ((Poolable) result).getStateHolder().inPool = false;
      }
      return result;
    }

    @Override
    public boolean release(@NonNull T instance) {
      // The flag is set and reset runs before pool.release, whose result is passed on: an androidx
      // SimplePool returns false when full and throws if the instance is already pooled.
      if (instance instanceof Poolable) {
        ((Poolable) instance).getStateHolder().inPool = true;
      }
      resetter.reset(instance);
      return pool.release(instance);
    }
  }

  private static final String TAG = "FactoryPools";
}
