/*
 * Reuses SubscriptionsSettingsArgs bundle handling, changing only the reported fragment tag.
 */
package unnamed

import android.os.Bundle

class UndoTweetSettingsArgs internal constructor(bundle: Bundle) : SubscriptionsSettingsArgs(bundle) {
    override val fragmentTag: String
        get() = "undo_tweet_settings_fragment"
}
