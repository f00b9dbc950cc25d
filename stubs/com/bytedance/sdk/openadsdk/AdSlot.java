/* Stand-in for the Pangle/CSJ ad SDK's AdSlot (not served here): the ad request's slot id and size. */
package com.bytedance.sdk.openadsdk;

public final class AdSlot {
    public final String codeId;
    public final int width;
    public final int height;

    private AdSlot(Builder builder) {
        this.codeId = builder.codeId;
        this.width = builder.width;
        this.height = builder.height;
    }

    public static final class Builder {
        private String codeId;
        private int width;
        private int height;

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
