/*
 * Handles an ErrorAction by emitting an effect that opens a list-selection screen of countries
 * from getAddressCountries, and then logs the country click. Unlike the admin-area flow, there is
 * no free-text alternative and no FeatureFlagChooser choice for the labels. The chosen country
 * comes back as ListSelectionFinished.
 */
package com.twitter.business.moduleconfiguration.businessinfo.address

import com.twitter.business.model.address.BusinessAddressCountry
import com.twitter.business.model.listselection.BusinessListSelectionData
import unnamed.AddressResIds
import unnamed.BusinessAddressEventsLogger
import unnamed.BusinessEditAction
import unnamed.BusinessLaunchScreen
import unnamed.CountryOptionsProvider
import unnamed.ListSelectionType

internal class CountryClickHandler(
        private val model: BusinessAddressViewModel,
        private val listSelectionRepo: CountryOptionsProvider,
        private val businessAddressEventsLogger: BusinessAddressEventsLogger
) : (BusinessEditAction.ErrorAction) -> Unit {
    override fun invoke(it: BusinessEditAction.ErrorAction) {
        handleIntent(it)
    }

    private fun handleIntent(it: BusinessEditAction.ErrorAction) {
        val subtitleResource = AddressResIds.biz_address_country_selection_title
        val listSelectionOptions =
                listSelectionRepo
                        .getAddressCountries()
                        .map { businessAddressCountry: BusinessAddressCountry ->
                            BusinessListSelectionData.Country(businessAddressCountry.countryName, businessAddressCountry)
                        }
        val searchHint = ListSelectionType.COUNTRY
        val titleResource = AddressResIds.biz_address_alt_country_label
        // The arguments are positional, in the order subtitle resource, options, selection type,
        // title resource, the same order AdminAreaClickHandler uses. The current countryIso is not
        // passed to the screen.
        BusinessAddressViewModel.sendEffect(model,
            BusinessLaunchScreen.LaunchListSelectionScreen(
                subtitleResource, listSelectionOptions, searchHint, titleResource))
        businessAddressEventsLogger.logCountryClick()
    }
}
