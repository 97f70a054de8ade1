/*
 * Handles a RetryAction by logging a confirm event and then emitting FinishActivity without
 * passing addressData, so the effect carries no edited address.
 */
package com.twitter.business.moduleconfiguration.businessinfo.address

import unnamed.BusinessAddressEventsLogger
import unnamed.BusinessEditAction
import unnamed.BusinessLaunchScreen

internal class ConfirmIntentHandler(
    private val businessAddressEventsLogger: BusinessAddressEventsLogger,
    private val model: BusinessAddressViewModel
) : (BusinessEditAction.RetryAction) -> Unit {
    override fun invoke(it: BusinessEditAction.RetryAction) {
        handleIntent(it)
    }

    private fun handleIntent(it: BusinessEditAction.RetryAction) {
        businessAddressEventsLogger.logConfirm()
        BusinessAddressViewModel.sendEffect(model,
            BusinessLaunchScreen.FinishActivity()
        )
    }
}
