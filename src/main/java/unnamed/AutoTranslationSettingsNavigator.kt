package unnamed

import android.content.Context
import android.content.Intent

/**
 * The app's [AutoTranslationSettingsLauncher]: when the automatic translation settings' languages row posts
 * its event on the app's event bus, it opens the excluded languages settings.
 */
class AutoTranslationSettingsNavigator(private val context: Context) : AutoTranslationSettingsLauncher {

    /** Called by the event bus, on the poster's thread. */
    fun onEvent(event: CommonAppBase) {
        context.startActivity(Intent(context, excludeLanguagesSettingsActivity()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
