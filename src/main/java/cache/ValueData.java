package cache;

/** In-memory value entry with expiry time. */
public final class ValueData {
    public String value = null;
    public int code = 0;
    /**
     * Expiry is fixed at creation as now plus 86,400,000 ms and never moves by itself.
     */
    public long expiresAt = System.currentTimeMillis() + 24L * 60 * 60 * 1000; // 24h

    @Override public String toString() {
        return "ValueData{value='" + value + "', code=" + code + ", expired=" + expiresAt + "}";
    }
}
