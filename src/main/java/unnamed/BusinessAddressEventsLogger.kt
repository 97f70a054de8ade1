package unnamed

import com.twitter.util.user.UserIdentifier

/**
 * Logs the business address screen's client events (its opening and the taps on its fields and
 * buttons), each tagged with the given user.
 */
class BusinessAddressEventsLogger(private val userIdentifier: UserIdentifier) {

    fun logScreenOpened() = log(EventLogs.createForPage(PAGE))

    fun logAddressClick() = log(EventLogs.clickEvent(PAGE, component = "address"))

    fun logCityClick() = log(EventLogs.clickEvent(PAGE, component = "city"))

    fun logAdminAreaClick() = log(EventLogs.clickEvent(PAGE, component = "admin_area"))

    fun logPostalCodeClick() = log(EventLogs.clickEvent(PAGE, component = "postal_code"))

    fun logCountryClick() = log(EventLogs.clickEvent(PAGE, component = "country"))

    fun logConfirm() = log(EventLogs.clickEvent(PAGE, element = "confirm"))

    fun logCancel() = log(EventLogs.clickEvent(PAGE, element = "cancel"))

    fun logClose() = log(EventLogs.clickEvent(PAGE, element = "close"))

    private fun log(eventName: EventName) {
        Analytics.log(ClientEventLog(eventName).withUser(userIdentifier))
    }

    private companion object {
        const val PAGE = "about_module_address_settings"
    }
}
