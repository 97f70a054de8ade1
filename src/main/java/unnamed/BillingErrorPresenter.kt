package unnamed

import android.app.Activity
import android.widget.TextView

/**
 * Shows a subscription's billing error on its screen: a payment method that failed, with where to update
 * it (Google Play, or the store of the other platform that the purchase came from), or content of a
 * creator that the user has no access to.
 */
class BillingErrorPresenter(private val activity: Activity) {

    fun showPaymentMethodFailure(isOriginatingPlatformGoogle: Boolean) {
        show(
            activity.getString(R.string.billing_error_payment_method_title),
            activity.getString(
                if (isOriginatingPlatformGoogle) R.string.billing_error_payment_method_google
                else R.string.billing_error_payment_method_other
            )
        )
    }

    fun showNoAccessToCreatorContent(creatorName: String) {
        show(
            activity.getString(R.string.billing_error_no_access_title),
            activity.getString(R.string.billing_error_no_access, creatorName)
        )
    }

    private fun show(title: String, message: String) {
        activity.findViewById<TextView>(R.id.billing_error_title).text = title
        activity.findViewById<TextView>(R.id.billing_error_message).text = message
    }
}
