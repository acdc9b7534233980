// Stand-in for Google Play Billing (com.android.billingclient:billing 4.x): what a purchase flow
// buys, with the account and profile ids it is made for.
package com.android.billingclient.api;

public class BillingFlowParams {
    SkuDetails skuDetails;
    String accountId;
    String profileId;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final BillingFlowParams params = new BillingFlowParams();

        public Builder setSkuDetails(SkuDetails skuDetails) {
            params.skuDetails = skuDetails;
            return this;
        }

        public Builder setObfuscatedAccountId(String accountId) {
            params.accountId = accountId;
            return this;
        }

        public Builder setObfuscatedProfileId(String profileId) {
            params.profileId = profileId;
            return this;
        }

        /**
         * Nothing is checked here, whereas the library's build() requires SkuDetails to be set.
         */
        public BillingFlowParams build() {
            return params;
        }
    }
}
