/*
 * Handles a DismissAction by emitting an effect that opens the text-input screen for the street
 * address, prefilled with the current model.addressData.address, and then logs the address click.
 */
package com.twitter.business.moduleconfiguration.businessinfo.address

import com.twitter.business.api.BusinessInputTextType
import unnamed.BusinessAddressEventsLogger
import unnamed.BusinessEditAction
import unnamed.BusinessLaunchScreen

internal class AddressTextHandler(
        private val model: BusinessAddressViewModel,
        private val businessAddressEventsLogger: BusinessAddressEventsLogger
) : (BusinessEditAction.DismissAction) -> Unit {
    override fun invoke(it: BusinessEditAction.DismissAction) {
        handleIntent(it)
    }

    private fun handleIntent(it: BusinessEditAction.DismissAction) {
        // The address is read when the action arrives, so edits already stored by
        // InputTextChangedHandler show up in the prefilled field.
        BusinessAddressViewModel.sendEffect(model,
            BusinessLaunchScreen.LaunchBusinessInputTextScreen(
            BusinessInputTextType.Address,
            model.addressData.address
        ))
        businessAddressEventsLogger.logAddressClick()
    }
}
