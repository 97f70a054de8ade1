// Stand-in for Play Billing's PurchasesUpdatedListener, under the name that its callers use.
package unnamed;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import java.util.List;

public interface PurchasesUpdateCallback {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
