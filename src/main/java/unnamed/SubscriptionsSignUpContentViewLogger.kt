/*
 * Turns each player-control callback into a sign-up payment scribe event, logged under the
 * referring context's page name.
 */
package unnamed

import com.twitter.navigation.subscriptions.SubscriptionsSignUpContentViewArgs

class SubscriptionsSignUpContentViewLogger(
        private val contentViewArgs: SubscriptionsSignUpContentViewArgs
) : PlayerControls4 {

    /**
     * Error content is null for every event except the failure event sent by setSource.
     */
    private fun logEvent(eventName: EventName, paymentFailureError: String? = null) {
        UndoEventScribe.logEvent(
                eventName,
                pageName = contentViewArgs.referringContext.scribePageName,
                errorContent = paymentFailureError
        )
    }

    /**
     * The callback names do not match the events they log: reset logs cancel, release logs
     * success, stop logs start, pause logs redeem and start logs defer.
     */
    override fun reset() {
        logEvent(SignUpScribeEvents.paymentCancelEvent)
    }

    override fun release() {
        logEvent(SignUpScribeEvents.paymentSuccessEvent)
    }

    override fun stop() {
        logEvent(SignUpScribeEvents.paymentStartEvent)
    }

    override fun pause() {
        logEvent(SignUpScribeEvents.paymentRedeemEvent)
    }

    override fun start() {
        logEvent(SignUpScribeEvents.paymentDeferEvent)
    }

    override fun setSource(subscriptionErrorMessage: String) {
        logEvent(SignUpScribeEvents.paymentFailureEvent, subscriptionErrorMessage)
    }
}
