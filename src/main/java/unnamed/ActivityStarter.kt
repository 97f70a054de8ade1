package unnamed

import com.twitter.app.common.base.ActivityArgs
import com.twitter.util.user.UserIdentifier

/**
 * Starts the activity of a screen's arguments from the screen that holds it, or starts it for a
 * result and hands the results back ([ActivityStarterImpl]); [ActivityNavigator2] passes its calls on
 * to it.
 */
interface ActivityStarter {

    fun <T : Any, R : Any> getResultNavigator(resultType: Class<R>, disambiguator: String?): AsyncResultHandler<T, R>

    fun <T : Any, R : Any> getResultNavigatorWithExtractor(resultType: Class<R>, resultExtractor: ResultParser<R>, disambiguator: String?): AsyncResultHandler<T, R>

    fun <T : DmInboxContract> startActivityWithOptions(args: T, options: NavigationOptions)

    fun <T : DmInboxContract> startActivityForOwner(args: T, owner: UserIdentifier?, options: NavigationOptions)

    fun <T : ActivityArgs> startActivity(args: T, options: NavigationOptions)
}
