package unnamed

import android.content.Context
import android.content.Intent

/**
 * The intents that deep links fall back on.
 */
object DeepLinkIntents {

    /** Where a link that can't be followed leads: the main screen, as a signed-out user's links do. */
    @JvmStatic
    fun getDefaultFallbackIntent(context: Context): Intent = IntentFactory.createSettingsIntent(context)
}
