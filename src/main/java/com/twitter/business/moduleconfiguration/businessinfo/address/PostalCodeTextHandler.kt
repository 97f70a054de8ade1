/*
 * Handles a SaveAction by emitting an effect that opens the text-input screen for the postal code,
 * prefilled with model.addressData.zipCode, and then logs the postal-code click. It saves nothing
 * itself.
 */
package com.twitter.business.moduleconfiguration.businessinfo.address

import com.twitter.business.api.BusinessInputTextType
import unnamed.BusinessAddressEventsLogger
import unnamed.BusinessEditAction
import unnamed.BusinessLaunchScreen

internal class PostalCodeTextHandler(
    private val model: BusinessAddressViewModel,
    private val businessAddressEventsLogger: BusinessAddressEventsLogger
) : (BusinessEditAction.SaveAction) -> Unit {
    override fun invoke(it: BusinessEditAction.SaveAction) {
        handleIntent(it)
    }

    private fun handleIntent(it: BusinessEditAction.SaveAction) {
        // Text entered for type PostalCode is later stored as zipCode by InputTextChangedHandler.
        BusinessAddressViewModel.sendEffect(model,
                BusinessLaunchScreen.LaunchBusinessInputTextScreen(
            BusinessInputTextType.PostalCode,
            model.addressData.zipCode
        ))
        businessAddressEventsLogger.logPostalCodeClick()
    }
}
