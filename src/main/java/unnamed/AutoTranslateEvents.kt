/*
 * Holds analytics event names for the auto-translate settings flow: turning the feature on or off,
 * opening the languages list, enabling or disabling a language, and confirming or failing with the
 * done button.
 */
package unnamed

object AutoTranslateEvents {
    /**
     * Only the first three are JVM fields readable directly from Java; the rest are reached
     * through property getters.
     */
    @JvmField
    val autoTranslateOnEvent: EventName = EventName.create("translations_setting", "auto_translate_enabled", "", "", "on")
    @JvmField
    val autoTranslateOffEvent: EventName = EventName.create("translations_setting", "auto_translate_enabled", "", "", "off")
    @JvmField
    val languagesClickEvent: EventName = EventName.create("translations_setting", "auto_translate_languages", "", "", "click")
    val doneButtonClickEvent: EventName = EventName.create("auto_translate_languages", "", "", "done_button", "button_click")
    val doneButtonFailureEvent: EventName = EventName.create("auto_translate_languages", "", "", "done_button", "failure")
    val enableLanguageEvent: EventName = EventName.create("auto_translate_languages", "auto_translate_language", "", "", "enable")
    val disableLanguageEvent: EventName = EventName.create("auto_translate_languages", "auto_translate_language", "", "", "disable")

}
