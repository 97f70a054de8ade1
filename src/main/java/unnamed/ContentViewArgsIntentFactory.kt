package unnamed

import android.content.Context
import android.content.Intent
import com.twitter.util.user.UserIdentifier

/**
 * Makes the Intent that starts the activity of a screen's content-view arguments, with the user it
 * starts for (when given) in the extras. [ContentViewIntentFactory] takes the activity from a
 * registry; [get]'s factory takes the activity of this app that the arguments name, as
 * [ActivityArgsIntentFactory] does.
 */
interface ContentViewArgsIntentFactory {

    fun <T : DmInboxContract> createIntent(context: Context, args: T, owner: UserIdentifier? = null): Intent

    fun newIntent(context: Context, args: DmInboxContract): Intent = createIntent(context, args)

    companion object {
        private val byName = object : ContentViewArgsIntentFactory {
            override fun <T : DmInboxContract> createIntent(context: Context, args: T, owner: UserIdentifier?): Intent {
                val intent = ActivityArgsIntentFactory.get().createIntent(context, args)
                owner?.let { intent.putExtras(IntentExtras.putBundleUserIdentifier(android.os.Bundle(), OWNER_KEY, it)) }
                return intent
            }
        }

        /** The extra that holds the user a screen was started for. */
        const val OWNER_KEY = "ActivityStarter_owner_id"

        @JvmStatic
        fun get(): ContentViewArgsIntentFactory = byName
    }
}
