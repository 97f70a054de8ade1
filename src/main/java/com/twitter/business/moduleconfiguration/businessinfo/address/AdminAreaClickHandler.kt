/*
 * Handles a CancelAction by building two ways to edit the administrative area and emitting
 * whichever one FeatureFlagChooser.choose returns. The first is a free-text input prefilled with
 * the current adminArea. The second is a list of options from CountryOptionsProvider. The title
 * and subtitle resources are picked the same way. A picked list item comes back as
 * ListSelectionFinished and is applied by ListSelectionResultHandler.
 */
package com.twitter.business.moduleconfiguration.businessinfo.address

import com.twitter.business.api.BusinessInputTextType
import com.twitter.business.model.listselection.BusinessListSelectionData
import unnamed.AddressResIds
import unnamed.BusinessAddressEventsLogger
import unnamed.BusinessEditAction
import unnamed.BusinessLaunchScreen
import unnamed.CountryOptionsProvider
import unnamed.FeatureFlagChooser
import unnamed.ListSelectionType

internal class AdminAreaClickHandler(
        private val model: BusinessAddressViewModel,
        private val listSelectionRepo : CountryOptionsProvider,
        private val businessAddressEventsLogger: BusinessAddressEventsLogger
) : (BusinessEditAction.CancelAction) -> Unit {

    override fun invoke(it: BusinessEditAction.CancelAction) {
        handleIntent(it)
    }

    private fun handleIntent(it: BusinessEditAction.CancelAction) {
        val subtitleRes: Int =
            FeatureFlagChooser.choose(
                    AddressResIds.biz_address_alt_selection_title, AddressResIds.biz_address_selection_title)
        val titleRes: Int =
            FeatureFlagChooser.choose(
                    AddressResIds.biz_address_alt_state_label, AddressResIds.biz_address_state_label)
        val defaultInputScreen =
                BusinessLaunchScreen.LaunchBusinessInputTextScreen(
                        BusinessInputTextType.AdminArea, model.addressData.adminArea)

        // Both screens are built before the choice is made, so listSelectionRepo.get() runs on
        // every click even when the text screen is the one emitted.
        val listSelectionOptions = listSelectionRepo
                .get()
                .map { adminArea ->
                    BusinessListSelectionData.AdminArea(adminArea.displayName(), adminArea)
                }
        val listSelectionScreen =
                BusinessLaunchScreen.LaunchListSelectionScreen(
                        subtitleRes,
                        listSelectionOptions,
                        ListSelectionType.ADMIN_AREA,
                        titleRes
                )

        // The text screen is passed as the first argument and the list screen as the second, the
        // same order as the alternate and plain resources above.
        BusinessAddressViewModel.sendEffect(
            model,
            FeatureFlagChooser.choose(defaultInputScreen, listSelectionScreen))
        businessAddressEventsLogger.logAdminAreaClick()
    }
}
