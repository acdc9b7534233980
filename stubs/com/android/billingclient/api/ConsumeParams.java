// Stand-in for Google Play Billing (com.android.billingclient:billing 4.x): the token to consume.
package com.android.billingclient.api;

public class ConsumeParams {
    String purchaseToken;

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public static class Builder {
        private final ConsumeParams params = new ConsumeParams();

        public Builder setPurchaseToken(String purchaseToken) {
            params.purchaseToken = purchaseToken;
            return this;
        }

        /**
         * Unlike the library, builds without a purchase token, never throwing.
         */
        public ConsumeParams build() {
            return params;
        }
    }
}
