/*
 * Holds optional nudge ids and a tweet language, and decides which id applies and whether the
 * language is supported. The tweet language counts only when no experimental id is set.
 */
package unnamed

import java.util.Locale

data class NudgeData(
    val nudgeId: String? = null,
    val experimentalNudgeId: String? = null,
    val tweetLanguage: String? = null
) {
    fun getNudgeIdOrExperimental(): String? = nudgeId ?: experimentalNudgeId

    fun getFallbackLanguage(): String? = if (experimentalNudgeId == null) tweetLanguage else null

    val isEmpty: Boolean get() = nudgeId == null && experimentalNudgeId == null

    fun isLanguageSupported(supportedLanguages: List<String>): Boolean {
        // A null fallback language returns false.
        val language = getFallbackLanguage()?.lowercase(Locale.ROOT) ?: return false

        // Case is ignored under the root locale, so "EN" matches "en".
        return supportedLanguages.any { it.lowercase(Locale.ROOT) == language }
    }

    /**
     * This needs a real nudge id; an experimental id alone fails.
     */
    fun isSupportedNudge(supportedLanguages: List<String>): Boolean {
        return nudgeId != null && getFallbackLanguage() != null && isLanguageSupported(supportedLanguages)
    }

    val isExperimentalOnly: Boolean get() = nudgeId == null && experimentalNudgeId != null
}
