/*
 * Supplies a default factory method that builds an ActivityStarterImpl from the given intent
 * factories and result stream. The starter is hosted on the fragment when one is given and on the
 * activity otherwise.
 */
package unnamed

import android.app.Activity
import androidx.fragment.app.Fragment

interface ActivityNavigator {

    fun create(
        activity: Activity,
        fragment: Fragment?,
        activityArgsIntentFactory: ActivityArgsIntentFactory,
        contentViewArgsIntentFactory: ContentViewArgsIntentFactory,
        resultStream: EventSource<ActivityResult>
    ): ActivityStarter {
        return if (fragment != null)
            ActivityStarterImpl(activityArgsIntentFactory, contentViewArgsIntentFactory, fragment, resultStream)
        else
            ActivityStarterImpl(activityArgsIntentFactory, contentViewArgsIntentFactory, activity, resultStream)
    }
}
