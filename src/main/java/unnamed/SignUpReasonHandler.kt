/*
 * On revocation, loads the reason's message string and passes it to toaster.measureText with 1. It
 * then navigates to subscription sign-up content with the referring page, and only after that
 * calls flush on activityFinisher.
 */
package unnamed

import android.content.Context
import com.twitter.navigation.subscriptions.ReferringPage
import com.twitter.navigation.subscriptions.SubscriptionsSignUpContentViewArgs

class SignUpReasonHandler constructor(
        private val context: Context,
        private val activityFinisher: ResultSink,
        private val navigator: Navigator<*>,
        private val toaster: LayoutCalculator
) : SubscriptionRevokeListener {

    override fun onRevoked(reason: SubscriptionRevokeListener.RevokeReason, referringPage: ReferringPage) {
        val reasonText = context.getString(reason.messageRes)
        toaster.measureText(reasonText, 1)

        navigator.navigate(SubscriptionsSignUpContentViewArgs(referringPage))
        activityFinisher.flush()
    }
}
