/*
 * Passes billing client callbacks on to a BillingEventSource. A finished setup is logged with its
 * response code and debug message, then passed on as the code alone. A disconnect is forwarded
 * unchanged.
 */
package unnamed

import com.android.billingclient.api.BillingResult

/**
 * Forwards billing client setup results and disconnections to the dispatcher.
 */
class BillingSetupListener(private val dispatcher: BillingEventSource) : BillingListener {
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        val debugMessage = billingResult.debugMessage
        val billingResponseCode = billingResult.responseCode
        Logger7.log(TAG, "onBillingSetupFinished: $billingResponseCode $debugMessage")
        // The dispatcher gets only the numeric response code, and the debug message goes only to
        // the log.
        dispatcher.onSetupFinished(billingResponseCode)
    }

    override fun onDisconnected() {
        dispatcher.onServiceDisconnected()
    }

    companion object {
        private const val TAG = "BillingClientStateListenerHandler"
    }

}
