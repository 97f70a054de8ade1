/*
 * Wraps a BillingError so it can be rendered as a ViewState.
 */
package unnamed

import com.twitter.superfollows.billingerror.BillingError

data class BillingErrorViewState(val billingError: BillingError) : ViewState
