// Stand-in for Google Play Billing (com.android.billingclient:billing 4.x): a product's details
// read from its JSON, with the obfuscated getters as the app calls them: Ti() the price in
// micros, Ri() the title, Ui() the currency code.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
    private final JSONObject json;

    public SkuDetails(String jsonSkuDetails) throws JSONException {
        this.json = new JSONObject(jsonSkuDetails);
    }

    public String getSku() {
        return json.optString("productId");
    }

    public String getType() {
        return json.optString("type");
    }

    public String getPrice() {
        return json.optString("price");
    }

    public long Ti() {
        return json.optLong("price_amount_micros");
    }

    public String Ri() {
        return json.optString("title");
    }

    public String Ui() {
        return json.optString("price_currency_code");
    }
}
