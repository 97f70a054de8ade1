// Stand-in for Play Billing's ConsumeResponseListener, under the name that its callers use.
package unnamed;

import com.android.billingclient.api.BillingResult;

public interface ConsumeResultHandler {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
