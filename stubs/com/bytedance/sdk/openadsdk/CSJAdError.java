/* Stand-in for the Pangle/CSJ ad SDK's CSJAdError (not served here). */
package com.bytedance.sdk.openadsdk;

/**
 * This stub has no error code, unlike the SDK's CSJAdError, which also has getCode.
 */
public final class CSJAdError {
    private final String msg;

    public CSJAdError(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
