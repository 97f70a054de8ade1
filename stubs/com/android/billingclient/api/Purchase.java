// Stand-in for Play Billing's Purchase (served only as an AAR): reads a purchase from its JSON; the stand-in client makes none.
package com.android.billingclient.api;

import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
    private final String originalJson;
    private final String signature;
    private final JSONObject json;

    public Purchase(String originalJson, String signature) throws JSONException {
        this.originalJson = originalJson;
        this.signature = signature;
        this.json = new JSONObject(originalJson);
    }

    public String getOriginalJson() { return originalJson; }
    public String getSignature() { return signature; }
    public String getOrderId() { return json.optString("orderId"); }
    public String getPackageName() { return json.optString("packageName"); }
    public String getPurchaseToken() { return json.optString("token", json.optString("purchaseToken")); }

    public ArrayList<String> getSkus() {
        ArrayList<String> skus = new ArrayList<>();
        JSONArray ids = json.optJSONArray("productIds");
        if (ids != null) {
            for (int i = 0; i < ids.length(); i++) skus.add(ids.optString(i));
        } else if (json.has("productId")) {
            skus.add(json.optString("productId"));
        }
        return skus;
    }

    /** Purchase time in milliseconds. */
    public long f() { return json.optLong("purchaseTime"); }

    /** Purchase state: 0 unspecified, 1 purchased, 2 pending (JSON state 4). */
    public int e() { return json.optInt("purchaseState", 1) == 4 ? 2 : 1; }

    /** Whether the purchase is acknowledged. */
    public boolean j() { return json.optBoolean("acknowledged", true); }

    /** Whether the subscription renews. */
    public boolean k() { return json.optBoolean("autoRenewing"); }

    /** The obfuscated account identifiers, or null when the purchase has none. */
    public AccountIdentifiers a() {
        String account = json.optString("obfuscatedAccountId", null);
        String profile = json.optString("obfuscatedProfileId", null);
        return account == null && profile == null ? null : new AccountIdentifiers(account, profile);
    }

    public static final class AccountIdentifiers {
        private final String accountId;
        private final String profileId;

        AccountIdentifiers(String accountId, String profileId) {
            this.accountId = accountId;
            this.profileId = profileId;
        }

        /** The obfuscated account id. */
        public String a() { return accountId; }

        /** The obfuscated profile id. */
        public String b() { return profileId; }
    }
}
