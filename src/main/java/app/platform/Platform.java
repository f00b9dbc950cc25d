package app.platform;

import java.io.Serializable;

import app.random.jdk.PlatformRandomSource;
import sdk.SdkVersion;

/**
 * Process-wide random source holder. The implementation behind {@link #DELEGATE} is chosen from
 * the platform API level.
 */
public abstract class Platform {
  /**
   * Single shared instance. Serialization goes through SerializedHolder, so reading one back
   * yields this same object.
   */
  public static final SerializedPlatform INSTANCE = new SerializedPlatform(0);

  public static final RandomSource DELEGATE;

  static {
    // A null level counts as unknown and selects the platform source.
    Integer apiLevel = SdkVersion.Holder.sdkInt;
    // Unknown API level or API 34+ uses the platform implementation.
    DELEGATE =
        apiLevel == null || apiLevel >= 34 ? new PlatformRandomSource() : new ThreadLocalRandomSource();
  }

  public static final class SerializedPlatform extends Platform implements Serializable {
    public SerializedPlatform(int unused) {}

    /**
     * Serializes the stateless holder in place of this object.
     */
    private Object writeReplace() {
      return SerializedHolder.INSTANCE;
    }

    public static final class SerializedHolder implements Serializable {
      private static final long serialVersionUID = 0L;
      public static final SerializedHolder INSTANCE = new SerializedHolder();

      /**
       * Every deserialized holder resolves to Platform.INSTANCE.
       */
      private Object readResolve() {
        return Platform.INSTANCE;
      }
    }
  }

}
