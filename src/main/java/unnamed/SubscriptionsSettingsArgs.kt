package unnamed

import android.os.Bundle

/**
 * The arguments of a subscription settings screen that shows one fragment (UndoTweetSettingsArgs): the screen's
 * delegate (FragmentHost) adds the fragment that they name under [fragmentTag].
 */
abstract class SubscriptionsSettingsArgs(bundle: Bundle) : FragmentArgs2(bundle) {

    abstract val fragmentTag: String
}
