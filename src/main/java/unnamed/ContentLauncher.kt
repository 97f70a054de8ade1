/*
 * Builds launch intents for a host Activity or Fragment. Each of the two lambdas hands a different
 * kind of arguments to its own intent factory. Owner ids are passed through only for content-view
 * arguments.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.twitter.util.user.UserIdentifier

class ContentLauncher private constructor(
    private val activityArgsIntentFactory: ActivityArgsIntentFactory,
    private val contentViewArgsIntentFactory: ContentViewArgsIntentFactory,
    private val activity: Activity?,
    private val fragment: Fragment?,
    private val resultObservable: EventSource<ActivityResult>
) : Launcher {

    /**
     * Prefers the fragment's context. The public constructor passes no fragment, so there the
     * activity is used.
     */
    private val context = fragment?.requireContext() ?: activity!!

    private val activityArgsLauncher: (ActivityArgs, UserIdentifier?) -> Intent = { activityArgs, ownerId ->
        if (ownerId != null) {
            throw UnsupportedOperationException("Call setOwner when building ActivityArgs to specify an owner.")
        }
        activityArgsIntentFactory.createIntent(context, activityArgs)
    }

    private val contentViewArgsLauncher: (DmInboxContract, UserIdentifier?) -> Intent = { contentViewArgs, ownerId ->
        contentViewArgsIntentFactory.createIntent(context, contentViewArgs, ownerId)
    }

    constructor(
        activityArgsIntentFactory: ActivityArgsIntentFactory,
        contentViewArgsIntentFactory: ContentViewArgsIntentFactory,
        activity: Activity,
        resultObservable: EventSource<ActivityResult>
    ) : this(activityArgsIntentFactory, contentViewArgsIntentFactory, activity, null, resultObservable)
}
