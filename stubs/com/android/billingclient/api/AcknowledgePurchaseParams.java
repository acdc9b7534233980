// Stand-in for Google Play Billing (com.android.billingclient:billing 4.x): the token to acknowledge.
package com.android.billingclient.api;

public class AcknowledgePurchaseParams {
    String purchaseToken;

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public static class Builder {
        private final AcknowledgePurchaseParams params = new AcknowledgePurchaseParams();

        public Builder setPurchaseToken(String purchaseToken) {
            params.purchaseToken = purchaseToken;
            return this;
        }

        public AcknowledgePurchaseParams build() {
            // This stub builds without a purchase token, unlike the library, which throws.
            return params;
        }
    }
}
