/*
 * Decides what leaving the screen does. It emits FinishActivity when addressData still equals the
 * address the screen opened with, and Dismissed when any field differs.
 */
package com.twitter.business.moduleconfiguration.businessinfo.address

import unnamed.BusinessAddressState
import unnamed.BusinessLaunchScreen

internal class UnsavedChangesResultHandler(
    private val model: BusinessAddressViewModel
) : (BusinessAddressState) -> Unit {
    override fun invoke(it: BusinessAddressState) {
        handleIntent(it)
    }
    private fun handleIntent(it: BusinessAddressState) {
        BusinessAddressViewModel.sendEffect(model,
            if (BusinessAddressViewModel.contentArgsOf(model).addressData == model.addressData) {
                BusinessLaunchScreen.FinishActivity()
            } else {
                BusinessLaunchScreen.Dismissed
            }
        )
    }
}
