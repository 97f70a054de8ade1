/*
 * Handles a DoneAction by emitting an effect that opens the text-input screen for the city,
 * prefilled with model.addressData.city, and then logs the city click.
 */
package com.twitter.business.moduleconfiguration.businessinfo.address

import com.twitter.business.api.BusinessInputTextType
import unnamed.BusinessAddressEventsLogger
import unnamed.BusinessEditAction
import unnamed.BusinessLaunchScreen

internal class CityTextHandler(
    private val model: BusinessAddressViewModel,
    private val businessAddressEventsLogger: BusinessAddressEventsLogger
) : (BusinessEditAction.DoneAction) -> Unit {
    override fun invoke(it: BusinessEditAction.DoneAction) {
        handleIntent(it)
    }

    private fun handleIntent(it: BusinessEditAction.DoneAction) {
        // Text entered for type City is later written into addressData.city by
        // InputTextChangedHandler.
        BusinessAddressViewModel.sendEffect(model,
            BusinessLaunchScreen.LaunchBusinessInputTextScreen(
            BusinessInputTextType.City,
            model.addressData.city
        ))
        businessAddressEventsLogger.logCityClick()
    }
}
