/*
 * Envelope read by DecryptTransformer: status code, message, and the Base64 data, key and
 * signature strings.
 */
package app.remote;

import java.io.Serializable;

public final class EncryptedResponse<T> implements Serializable {
    public int code;
    public String msg;
    public String data;
    public String aesKey;
    public String sign;
}
