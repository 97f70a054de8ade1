/*
 * Applies an item picked on a list-selection screen. An AdminArea item sets adminArea to the
 * area's name, a Country item sets countryIso to the country's countryISO, and then the state is
 * refreshed.
 */
package com.twitter.business.moduleconfiguration.businessinfo.address

import com.twitter.business.model.listselection.BusinessListSelectionData
import unnamed.BusinessEditAction

internal class ListSelectionResultHandler(
    private val model: BusinessAddressViewModel
) : (BusinessEditAction.ListSelectionFinished) -> Unit {
    override fun invoke(it: BusinessEditAction.ListSelectionFinished) {
        handleIntent(it)
    }

    private fun handleIntent(intent: BusinessEditAction.ListSelectionFinished) {
        // Any other BusinessListSelectionData subtype throws IllegalArgumentException, and
        // addressData and the state stay unchanged.
        val addressData = when (val listSelectionData = intent.selectedItem) {
            is BusinessListSelectionData.AdminArea ->
                model.addressData.copy(adminArea = listSelectionData.adminArea.name)
            is BusinessListSelectionData.Country ->
                model.addressData.copy(countryIso = listSelectionData.country.countryISO)
            else -> throw IllegalArgumentException("Argument of type ${intent.selectedItem} cannot be handled.")
        }

        model.addressData = addressData
        BusinessAddressViewModel.refreshState(model)
    }
}
