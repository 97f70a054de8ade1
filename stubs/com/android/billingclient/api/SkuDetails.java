// Stand-in for Play Billing's SkuDetails (served only as an AAR): one product's details as JSON.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
    private final String originalJson;

    public SkuDetails(String originalJson) throws JSONException {
        new JSONObject(originalJson);
        this.originalJson = originalJson;
    }

    public String getOriginalJson() { return originalJson; }

    /** The product id ("productId" of the JSON). */
    public String getSku() { return field("productId"); }

    /** The formatted price ("price" of the JSON). */
    public String getPrice() { return field("price"); }

    private String field(String name) {
        try {
            return new JSONObject(originalJson).optString(name);
        } catch (JSONException e) {
            return "";
        }
    }
}
