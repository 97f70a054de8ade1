package unnamed

/**
 * Reports the current feature-switch value for the safety-mode modal prompt, defaulting to false.
 */
object SafetyModeModal {
    @JvmStatic
    fun isEnabled(): Boolean {
        return FeatureSwitches.getCurrent().getBoolean("rito_safety_mode_modal_prompt_enabled", false)
    }
}
