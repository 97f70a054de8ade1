/*
 * Builds the safety mode event names: fixed values for the settings screen, and functions for the
 * prompt, which take the page it appears on. Each name has five parts: the page first, then the
 * feature, then the option touched (empty for a plain impression), then an always-empty part, and
 * last impression or click.
 */
package unnamed

object SafetyModeEvents {
    val impressionEvent: EventName = EventName.create(
        "settings", "safety_mode", "", "", "impression"
    )
    val enabledClickEvent: EventName = EventName.create(
        "settings", "safety_mode", "enabled", "", "click"
    )
    val disabledClickEvent : EventName = EventName.create(
        "settings", "safety_mode", "disabled", "", "click"
    )
    val durationClickEvent: EventName = EventName.create(
        "settings", "safety_mode", "duration", "", "click"
    )
    val educationSheetEvent: EventName = EventName.create(
        "settings", "safety_mode", "education_sheet", "", "impression"
    )
    /**
     * Unlike the vals above, which are built once, these functions create a new EventName on each
     * call.
     */
    fun disabledPromptEvent(page: String) = EventName.create(
        page, "safety_mode_prompt", "disabled", "", "click"
    )
    fun durationPromptEvent(page: String) = EventName.create(
        page, "safety_mode_prompt", "duration", "", "click"
    )
    fun educationSheetPromptEvent(page: String) = EventName.create(
        page, "safety_mode_prompt", "education_sheet", "", "impression"
    )
    fun enabledPromptEvent(page: String) = EventName.create(
        page, "safety_mode_prompt", "enabled", "", "click"
    )
    fun impressionPromptEvent(page: String) = EventName.create(
        page, "safety_mode_prompt", "", "", "impression"
    )
}
