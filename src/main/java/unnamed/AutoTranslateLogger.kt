/*
 * Logs auto-translate interactions as analytics client events. Each public method picks a section
 * (tweet or education), a component and an action, then passes them to logEvent. logEvent builds
 * the event name from the scribe association's section prefix followed by those three parts. It
 * then sends the result through the analytics logger. The two education methods do not override
 * anything, so they are reachable only through this class and not through AutoTranslateEvents.
 */
package unnamed

class AutoTranslateLogger(
    private val scribeAssociation: ScribeAssociation,
    private val userEventReporter: AnalyticsLogger2,
) : AutoTranslateEvents {

    override fun logTweetExpandClick() {
        logEvent(
            section = TWEET,
            component = EXPAND_BUTTON,
            clientEventAction = "button_click"
        )
    }

    override fun logTweetImpression() {
        logEvent(
            section = TWEET,
            component = DEFAULT_COMPONENT,
            clientEventAction = "impression"
        )
    }

    fun logEducationImpression() {
        logEvent(
            section = EDUCATION,
            component = DEFAULT_COMPONENT,
            clientEventAction = "impression"
        )
    }

    fun logEducationSettingsClick() {
        logEvent(
            section = EDUCATION,
            component = AUTO_TRANSLATE_BUTTON,
            clientEventAction = "button_click"
        )
    }

    override fun logTweetLogoClick() {
        logEvent(
            section = TWEET,
            component = AUTO_TRANSLATE_LOGO,
            clientEventAction = "button_click"
        )
    }

    override fun logTweetSettingsClick() {
        logEvent(
            section = TWEET,
            component = AUTO_TRANSLATE_SETTING_BUTTON,
            clientEventAction = "button_click"
        )
    }

    /**
     * Builds a fresh ClientEventBuilder on each call and reads the prefix from scribeAssociation
     * at that moment. For example, logTweetLogoClick names its event from the prefix plus
     * auto_translate_tweet, logo_button and button_click.
     */
    private fun logEvent(section: String?, component: String?, clientEventAction: String?) {
        userEventReporter.log(
            ClientEventBuilder().setEventName(
                EventNameBuilder.fromPrefix(
                    scribeAssociation.toEventSectionPrefix(),
                    section,
                    component,
                    clientEventAction
                )
            )
        )
    }

    companion object {
        private const val AUTO_TRANSLATE_LOGO = "logo_button"
        private const val DEFAULT_COMPONENT = ""
        private const val EDUCATION = "auto_translate_education"
        /**
         * Used only by the education section; the tweet section's settings click uses
         * AUTO_TRANSLATE_SETTING_BUTTON instead.
         */
        private const val AUTO_TRANSLATE_BUTTON = "settings_button"
        private const val EXPAND_BUTTON = "expand_button"
        private const val AUTO_TRANSLATE_SETTING_BUTTON = "translations_setting_button"
        private const val TWEET = "auto_translate_tweet"
    }
}
