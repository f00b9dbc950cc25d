/*
 * Mutable cache entry pairing a fixed key with a value and an expiry timestamp.
 */
package cache;

public final class CacheRecord {
    public final String key;
    public String value;
    public long expiresAt;

    public CacheRecord(String key) { this.key = key; }
}
