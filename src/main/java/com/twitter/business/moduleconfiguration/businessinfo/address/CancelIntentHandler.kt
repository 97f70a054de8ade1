/*
 * Handles a ReloadAction by only logging a cancel event. It does not touch the view model and
 * emits no effect, so the address data and the screen stay as they are.
 */
package com.twitter.business.moduleconfiguration.businessinfo.address

import unnamed.BusinessAddressEventsLogger
import unnamed.BusinessEditAction

internal class CancelIntentHandler(
    private val businessAddressEventsLogger: BusinessAddressEventsLogger
) : (BusinessEditAction.ReloadAction) -> Unit {
    override fun invoke(it: BusinessEditAction.ReloadAction) {
        handleIntent(it)
    }

    private fun handleIntent(it: BusinessEditAction.ReloadAction) {
        businessAddressEventsLogger.logCancel()
    }
}
