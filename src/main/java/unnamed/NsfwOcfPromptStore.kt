/*
 * Stores and reads one boolean preference that records whether the NSFW OCF prompt has been shown.
 * If nothing has been written yet, it reads as false.
 */
package unnamed

/**
 * Manages read/writes from/to preferences for NSFW OCF prompt-related data.
 */
public class NsfwOcfPromptStore(private val twPreferences: Preferences) {

    public fun hasSeenNsfwOcfPrompt(): Boolean {
        return twPreferences.getBoolean(HAS_BEEN_SHOWN_KEY, false)
    }

    public fun setNsfwOcfPromptShown(value: Boolean) {
        val editor = twPreferences.edit()
        editor.putBoolean(HAS_BEEN_SHOWN_KEY, value)
        editor.apply()
    }

    public companion object {
        private const val HAS_BEEN_SHOWN_KEY = "nsfw_ocf_prompt_has_been_shown"
    }
}
