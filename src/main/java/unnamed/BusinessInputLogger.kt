/*
 * Logs analytics events for business-profile text inputs. Each input type maps to a settings page
 * name. trackTextField turns that page into a "text_field" component event and trackDone into a
 * "done" action event. Each event is logged with the user given to the constructor.
 */
package unnamed

import com.twitter.business.api.BusinessInputTextType
import com.twitter.util.user.UserIdentifier

class BusinessInputLogger(
    private val userIdentifier: UserIdentifier
) {
    fun trackTextField(inputType: BusinessInputTextType) = submitPage(buildTextFieldPage(inputType.settingsPageFor()))

    fun trackDone(inputType: BusinessInputTextType) = submitPage(buildDonePage(inputType.settingsPageFor()))

    /**
     * Exhaustive over the input types. Phone is matched with `is`, so every Phone instance shares
     * one page name.
     */
    private fun BusinessInputTextType.settingsPageFor() =
        when (this) {
            BusinessInputTextType.Address -> "about_module_street_address_settings"
            BusinessInputTextType.AdminArea -> "about_module_admin_area_settings"
            BusinessInputTextType.City -> "about_module_city_settings"
            BusinessInputTextType.Email -> "about_module_email_settings"
            is BusinessInputTextType.Phone -> "about_module_phone_input_settings"
            BusinessInputTextType.PostalCode -> "about_module_zipcode_settings"
            BusinessInputTextType.Website -> "about_module_website_settings"
        }

    private fun buildTextFieldPage(page: String) = EventNameFactory.forComponent(page, component = "text_field")

    private fun buildDonePage(page: String) = EventNameFactory.forAction(page, action = "done")

    /**
     * Each call logs exactly one event.
     */
    private fun submitPage(eventName: EventName) =
        Analytics.log(ClientEventBuilder(eventName).withUser(userIdentifier))

    companion object
}
