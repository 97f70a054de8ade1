/*
 * Sends analytics events for the about module settings screen, each tagged with the user
 * identifier passed in at construction. Each public method stands for one screen interaction and
 * calls the private log method with a fixed event name. The companion object builds those names
 * once, all under the "about_module_main_settings" page. The create-or-update methods use a
 * boolean to choose between the create and update names. The class keeps no state that changes, so
 * its methods can be called in any order.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

class AboutModuleSettingsLogger(private val userIdentifier: UserIdentifier) {

    //main view
    fun logMainView() {
        log(mainPage)
    }

    fun logClearDataView() {
        log(clearDataElement)
    }

    fun logClearDataTap() {
        log(clearDataButton)
    }

    fun logAddress() {
        log(addressLink)
    }

    private fun logCreateImpression() {
        log(createImpression)
    }

    private fun logCreateView() {
        log(createView)
    }

    private fun logCreateClick() {
        log(createClick)
    }

    /**
     * Every logging method in this class ends here: the event name is wrapped in a ClientEventLog,
     * bound to the user identifier given at construction, and handed to Analytics.
     */
    private fun log(eventName: EventName) {
        Analytics.log(ClientEventLog(eventName).withUser(userIdentifier))
    }

    //update field
    private fun logUpdateImpression() {
        log(updateImpression)
    }

    private fun logUpdateView() {
        log(updateView)
    }

    //create or update impression
    fun logCreateOrUpdateImpression(isCreate: Boolean) {
        // Any false flag logs the update impression. logCreateOrUpdateClick and
        // logCreateOrUpdateView branch the same way between their create and update events.
        if (isCreate) logCreateImpression() else logUpdateImpression()
    }

    fun logSaveClick() {
        log(saveButton)
    }

    fun logWebsiteClick() {
        log(websiteLink)
    }

    fun logHoursClick() {
        log(hoursLink)
    }

    fun logEmailClick() {
        log(emailLink)
    }

    fun logPhoneClick() {
        log(phoneLink)
    }

    private fun logUpdateClick() {
        log(updateClick)
    }

    fun logCreateOrUpdateClick(isCreate: Boolean) {
        if (isCreate) logCreateClick() else logUpdateClick()
    }

    fun logCreateOrUpdateView(isCreate: Boolean) {
        if (isCreate) {
            logCreateView()
        } else {
            logUpdateView()
        }
    }

    //delete
    fun logDeleteImpression() {
        log(deleteImpression)
    }

    fun logDeleteView() {
        log(deleteView)
    }

    fun logDeleteClick() {
        log(deleteClick)
    }

    //cancel delete
    fun logClearDataCancel() {
        log(clearDataCancel)
    }

    //confirm delete
    fun logClearDataConfirm() {
        log(clearDataConfirm)
    }

    companion object {
        /**
         * Both page events share the page name, and the clear data view adds only the component
         * "clear_data".
         */
        private val mainPage = EventLogs.pageEvent("about_module_main_settings")
        private val clearDataElement = EventLogs.pageEvent("about_module_main_settings", component = "clear_data")
        /**
         * buildKey takes component, element and section in that order, so saveButton sets only the
         * element "save" and leaves the other two empty.
         */
        private val saveButton: EventName = buildKey("", "save", "")
        private val clearDataButton = buildKey("", "clear_data", "")
        /**
         * Example: buildKey("clear_data", "cancel", "") gives a click event with component
         * "clear_data", element "cancel" and an empty section. clearDataConfirm differs only in
         * its element.
         */
        private val clearDataCancel = buildKey("clear_data", "cancel", "")
        private val clearDataConfirm = buildKey("clear_data", "confirm", "")

        /**
         * The link keys set only the component, such as "website", and leave the element and
         * section empty.
         */
        private val websiteLink = buildKey("website", "", "")
        private val addressLink = buildKey("address", "", "")
        private val hoursLink = buildKey("hours", "", "")
        private val emailLink = buildKey("email", "", "")
        private val phoneLink = buildKey("phone", "", "")

        private val createView = viewKey("create")
        private val createClick = clickKey("create")
        private val createImpression = impressionKey("create")

        private val updateView = viewKey("update")
        private val updateClick = clickKey("update")
        private val updateImpression = impressionKey("update")

        private val deleteView = viewKey("delete")
        private val deleteClick = clickKey("delete")
        private val deleteImpression = impressionKey("delete")

        /**
         * The parameters are passed on in a different order: clickEvent receives page, section,
         * component, element. A new key must name its arguments in buildKey's own order.
         */
        private fun buildKey(component: String, element: String, section: String): EventName {
            return EventLogs.clickEvent("about_module_main_settings", section, component, element)
        }

        /**
         * Impression keys use requestFailedEvent, view keys requestStartedEvent and click keys
         * requestSuccessEvent. So the create, update and delete names each differ only in the
         * factory that builds them and in their component.
         */
        private fun impressionKey(component: String) =
            EventLogs.requestFailedEvent("about_module_main_settings", component)

        private fun viewKey(component: String) =
            EventLogs.requestStartedEvent("about_module_main_settings", component)

        private fun clickKey(component: String) =
            EventLogs.requestSuccessEvent("about_module_main_settings", component)
    }

}
