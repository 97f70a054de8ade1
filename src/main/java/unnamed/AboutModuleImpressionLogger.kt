/*
 * Logs client impression events for the about-module settings screens, tagged with the user given
 * at construction. The two public methods map a DataType to one of six prebuilt event names, a
 * list or a row event for admin area, country or time zone. They pass that name through
 * logImpression to Analytics.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

class AboutModuleImpressionLogger(private val userIdentifier: UserIdentifier) {
    companion object {
        /**
         * Built once when the class loads and shared by every instance; list events pass "list" as
         * the third argument, row events pass "row" as the fourth.
         */
        private val adminAreaListSettings = EventLogs.listEvent("about_module_state_settings", null, "list", null)
        private val countryListSettings = EventLogs.listEvent("about_module_country_settings", null, "list", null)
        private val timeZoneListSettings = EventLogs.listEvent("about_module_timezone_settings", null, "list", null)
        private val adminAreaRowSettings = EventLogs.rowEvent("about_module_state_settings", null, null, "row")
        private val countryRowSettings = EventLogs.rowEvent("about_module_country_settings", null, null, "row")
        private val timeZoneRowSettings = EventLogs.rowEvent("about_module_timezone_settings", null, null, "row")
    }

    private fun logAdminAreaList() {
        logImpression(adminAreaListSettings)
    }

    private fun logAdminAreaRow() {
        logImpression(adminAreaRowSettings)
    }

    private fun logCountryList() {
        logImpression(countryListSettings)
    }

    private fun logCountryRow() {
        logImpression(countryRowSettings)
    }

    private fun logImpression(eventName: EventName) {
        // Each call builds a new ClientEventLog carrying the constructor's user identifier.
        Analytics.log(ClientEventLog(eventName)
            .withUser(userIdentifier))
    }

    private fun logTimeZoneList() {
        logImpression(timeZoneListSettings)
    }

    private fun logTimeZoneRow() {
        logImpression(timeZoneRowSettings)
    }

    fun logListImpression(dataType: DataType) {
        // Only ADMIN_AREA, TIME_ZONE and COUNTRY log anything; any other DataType hits the empty
        // else branch and is ignored.
        when (dataType) {
            DataType.ADMIN_AREA -> logAdminAreaList()
            DataType.TIME_ZONE -> logTimeZoneList()
            DataType.COUNTRY -> logCountryList()
            else -> {}
        }
    }

    fun logRowImpression(dataType: DataType) {
        // Same mapping as logListImpression, but to the row event names.
        when (dataType) {
            DataType.ADMIN_AREA -> logAdminAreaRow()
            DataType.TIME_ZONE -> logTimeZoneRow()
            DataType.COUNTRY -> logCountryRow()
            else -> {}
        }
    }
}
