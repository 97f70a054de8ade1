package unnamed

import android.os.Bundle

/**
 * Wraps the given Bundle through BundleArgs and reports a fixed fragment name.
 */
class SubscriptionsComingSoonFragment(
    fragmentArgs: Bundle
) : BundleArgs(fragmentArgs) {

    override fun getFragmentName(): String = "subscriptions_coming_soon_fragment"
}
