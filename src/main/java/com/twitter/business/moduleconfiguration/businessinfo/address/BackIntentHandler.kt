/*
 * Handles a ClearAction by reading the current state through withState and handing it to
 * UnsavedChangesResultHandler, which then emits either FinishActivity or Dismissed.
 */
package com.twitter.business.moduleconfiguration.businessinfo.address

import unnamed.BusinessEditAction

internal class BackIntentHandler(
    private val model: BusinessAddressViewModel
) : (BusinessEditAction.ClearAction) -> Unit {
    override fun invoke(it: BusinessEditAction.ClearAction) {
        handleIntent(it)
    }

    private fun handleIntent(it: BusinessEditAction.ClearAction) {
        BusinessAddressViewModel.withState(model, UnsavedChangesResultHandler(model))
    }
}
