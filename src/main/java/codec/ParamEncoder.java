/*
 * URL-encodes a value with UTF-8 form encoding, so spaces become +; if the charset is rejected,
 * the raw value is returned.
 */
package codec;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 参数 URL 编码（UTF-8）
 */
public final class ParamEncoder {
    public static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }
}
