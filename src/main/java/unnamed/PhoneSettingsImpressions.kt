/*
 * Logs analytics impressions for a phone-settings page. Each public method picks or builds an
 * EventName under LOGGING_PAGE and posts it as a ClientEventLog tagged with the injected user. The
 * about-module, done and phone-number events are built once in the companion, while contact-method
 * and discard-dialog events are built on each call from a component and an element.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

/** Logs impressions for the phone settings about module. */
class PhoneSettingsImpressions(private val userIdentifier: UserIdentifier) {

    fun logAboutModuleImpression() = logImpression(aboutModuleImpression)
    fun logDoneImpression() = logImpression(doneImpression)
    fun logPhoneNumberImpression() = logImpression(phoneNumberImpression)

    fun logContactMethodSelected(contactMethod: CallSmsType) {
        // The component comes from the contact method; for example, SMS yields component "text"
        // with element "radio_button".
        logImpression(createImpression(contactMethod.asAnalyticsComponent(), "radio_button"))
    }

    fun logDiscardConfirm() {
        logImpression(
            createImpression(DISCARD_CONFIRMATION_DIALOG_COMPONENT, "confirm"))
    }

    fun logDiscardCancel() {
        logImpression(
            createImpression(DISCARD_CONFIRMATION_DIALOG_COMPONENT, "cancel"))
    }

    /** Logs an impression created from an [EventName], using the given [userIdentifier]. */
    private fun logImpression(eventName: EventName) {
        Analytics.log(ClientEventLog(eventName).withUser(userIdentifier))
    }

    /**
     * Returns the log name used to represent a [CallSmsType] within ClientEventNamespaces.
     */
    private fun CallSmsType.asAnalyticsComponent(): String {
        // Any value other than the three listed throws IllegalStateException through error, so a
        // new CallSmsType needs its own branch here.
        return when (this) {
            CallSmsType.CALL -> "call"
            CallSmsType.SMS -> "text"
            CallSmsType.CALL_AND_SMS -> "call_and_text"
            else -> error("unsupported contact method selection")
        }
    }

    companion object {
        private const val DISCARD_CONFIRMATION_DIALOG_COMPONENT = "discard_confirmation"
        private const val LOGGING_PAGE = "about_module_phone_settings"

        /**
         * Built from the page alone, with no component or element.
         */
        private val aboutModuleImpression = EventLogs.createForPage(page = LOGGING_PAGE)
        /**
         * Unnamed arguments default to empty strings, so done has an empty component and
         * phone_number an empty element.
         */
        private val doneImpression = createImpression(
            element = "done"
        )
        private val phoneNumberImpression = createImpression(
            component = "phone_number"
        )

        /** Formats impressions given a component and element name. */
        private fun createImpression(component: String = "", element: String = ""): EventName {
            return EventLogs.create(LOGGING_PAGE, component = component, element = element)
        }
    }
}
