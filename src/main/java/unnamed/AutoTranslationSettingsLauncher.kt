/*
 * Supplies, through overridable default methods, the Activity classes for the auto-translation
 * settings screen and its exclude-languages screen.
 */
package unnamed

import android.app.Activity
import com.twitter.settings.autotranslation.AutoTranslationSettingsActivity
import com.twitter.settings.autotranslation.languages.AutoTranslationExcludeLanguagesSettingsActivity

interface AutoTranslationSettingsLauncher {
    fun settingsActivity(): Class<out Activity> = AutoTranslationSettingsActivity::class.java
    fun excludeLanguagesSettingsActivity(): Class<out Activity> =
        AutoTranslationExcludeLanguagesSettingsActivity::class.java
}
