/*
 * Handles a ResetAction by logging a close event and then emitting FinishActivity with the current
 * addressData. ConfirmIntentHandler, by contrast, finishes without passing any data.
 */
package com.twitter.business.moduleconfiguration.businessinfo.address

import unnamed.BusinessAddressEventsLogger
import unnamed.BusinessEditAction
import unnamed.BusinessLaunchScreen

internal class CloseIntentHandler(
        private val businessAddressEventsLogger: BusinessAddressEventsLogger,
        private val model: BusinessAddressViewModel
) : (BusinessEditAction.ResetAction) -> Unit {

    override fun invoke(it: BusinessEditAction.ResetAction) {
        handleIntent(it)
    }

    private fun handleIntent(it: BusinessEditAction.ResetAction) {
        businessAddressEventsLogger.logClose()
        // addressData is passed as it stands; this handler does no completeness check, so a partly
        // filled address can go out.
        BusinessAddressViewModel.sendEffect(model,
                BusinessLaunchScreen.FinishActivity(model.addressData)
        )
    }

}
