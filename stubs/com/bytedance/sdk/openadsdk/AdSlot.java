/* Stand-in for the Pangle/CSJ ad SDK's AdSlot (not served here): the ad request's slot id; the
 * accepted image size is taken and not kept. */
package com.bytedance.sdk.openadsdk;

public final class AdSlot {
    /**
     * A public field in this stub. The SDK's AdSlot exposes the id through getCodeId.
     */
    public final String codeId;

    private AdSlot(Builder builder) {
        this.codeId = builder.codeId;
    }

    public static final class Builder {
        private String codeId;

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
