/* Stand-in for the Pangle/CSJ ad SDK's TTAdConfig (not served here): the config handed to init; the
 * app id and name are taken and not kept. */
package com.bytedance.sdk.openadsdk;

public final class TTAdConfig {
    private TTAdConfig() {
    }

    public static final class Builder {
        /**
         * Ignored here, unlike the SDK's builder, which keeps it for init.
         */
        public Builder appId(String appId) {
            return this;
        }

        public Builder appName(String appName) {
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig();
        }
    }
}
