/*
 * Checked exception for a failed request that carries a numeric code; toString prints both, e.g.
 * ApiError{code=404, message=Not Found}.
 */
package error;

/** 请求失败：HTTP 状态码（连接失败时为 -1）和说明 */
public class ApiError extends Exception {
    private final int code;

    public ApiError(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "ApiError{code=" + code + ", message=" + getMessage() + "}";
    }
}
