/*
 * Builds an Intent for an args object by finding its Activity class in the registry map, turning
 * the args into a Bundle, adding the owner's identifier when one is given, and attaching the
 * Bundle as extras. A missing registry entry or a null Bundle throws IllegalStateException.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.twitter.util.user.UserIdentifier

class ContentViewIntentFactory(
    private val mapping: Map<Class<out ContentViewArgs>, Class<out Activity>>
) : ContentViewArgsIntentFactory {

    override fun <T : ContentViewArgs> createIntent(
        context: Context,
        args: T,
        owner: UserIdentifier?
    ): Intent {
        // The lookup uses the exact runtime class, so a subclass of a registered args type finds
        // no entry.
        val argsClass = args.javaClass
        val activityClass = mapping[argsClass] ?: throw IllegalStateException(
            "Couldn't find an entry in the ContentViewArgs -> Activity registry for ${argsClass.canonicalName}."
        )

        val bundle = BundleUtils.toBundle(args)
            ?: throw IllegalStateException("There was a problem creating the Bundle for your ${argsClass.canonicalName}.")

        bundle.apply {
            owner?.let {
                IntentExtras.putBundleUserIdentifier(this, "ActivityStarter_owner_id", it)
            }
        }
        return Intent(context, activityClass).putExtras(bundle)
    }
}
