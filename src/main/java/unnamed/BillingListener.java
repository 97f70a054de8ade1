/*
 * Callback interface told when purchases are updated, with an e object, and on disconnection.
 */
package unnamed;

public interface BillingListener {
  void onPurchasesUpdated(com.android.billingclient.api.e result);

  void onDisconnected();
}
