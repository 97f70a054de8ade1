/*
 * Applies text returned from an input screen. The action's type picks which field of addressData
 * to replace, the copy becomes the new addressData, and refreshState rebuilds the displayed state
 * and the save flag.
 */
package com.twitter.business.moduleconfiguration.businessinfo.address

import com.twitter.business.api.BusinessInputTextType
import unnamed.BusinessEditAction

internal class InputTextChangedHandler(
        private val model: BusinessAddressViewModel
) : (BusinessEditAction.TextEntered) -> Unit {
    override fun invoke(it: BusinessEditAction.TextEntered) {
        handleIntent(it)
    }

    private fun handleIntent(action: BusinessEditAction.TextEntered) {
        // Only the Address, PostalCode, City and AdminArea types are accepted. Any other type
        // throws UnsupportedOperationException before addressData is changed. The country is set
        // through list selection instead.
        val addressData = when (action.type) {
            BusinessInputTextType.Address ->
                model.addressData.copy(address = action.inputTextEntered)
            BusinessInputTextType.PostalCode ->
                model.addressData.copy(zipCode = action.inputTextEntered)
            BusinessInputTextType.City ->
                model.addressData.copy(city = action.inputTextEntered)
            BusinessInputTextType.AdminArea ->
                model.addressData.copy(adminArea = action.inputTextEntered)
            else -> throw UnsupportedOperationException("${action.type} not supported in $action")
        }

        // The assignment has to come before refreshState, because buildState reads
        // model.addressData.
        model.addressData = addressData
        BusinessAddressViewModel.refreshState(model)
    }
}
