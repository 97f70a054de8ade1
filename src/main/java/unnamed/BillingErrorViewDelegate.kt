/*
 * Reacts to billing errors in rendered state by telling the presenter which error screen to show;
 * render pushes each state into a watcher that acts only when the billingError value changes.
 */
package unnamed

import android.view.View
import com.twitter.superfollows.billingerror.BillingError

class BillingErrorViewDelegate(rootView: View, val presenter: BillingErrorPresenter) : ViewDelegate<BillingErrorViewState, Nothing, Nothing> {

    private val stateStore: StateWatcher<BillingErrorViewState> = watch {
        // subscribe to any value changes you're interested in
        distinct(BillingErrorViewState::billingError) {
            val e = billingError
            if (e is BillingError.PaymentMethodFailure) {
                presenter.showPaymentMethodFailure(e.isOriginatingPlatformGoogle)
            } else if (e is BillingError.NoAccessToCreatorContent) {
                // A null or empty creator name shows nothing, and error kinds other than these two
                // are ignored.
                e.creatorName?.takeIf { it.isNotEmpty() }?.let {
                    presenter.showNoAccessToCreatorContent(it)
                }
            }
        }
    }

    override fun render(state: BillingErrorViewState) {
        stateStore.update(state)
    }

    interface Factory {
        fun create(rootView: View): BillingErrorViewDelegate
    }
}
