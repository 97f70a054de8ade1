/*
 * Implements Navigator by handing each start and result call straight to an ActivityStarter,
 * turning the overloads without a disambiguator into calls with null. Back navigation works
 * separately: ensureFallback first offers the press to the back-press listener obtained from the
 * provider, and calls the dismiss callback only when that listener does not consume it.
 */
package unnamed

import com.twitter.app.common.base.ActivityArgs
import com.twitter.util.user.UserIdentifier
import javax.inject.Provider

class ActivityNavigator2<NAV> constructor(private val activityStarter: ActivityStarter, private val internalNavigator: Provider<BackPressListener<*>>, private val defaultNavigator: RequestCallback) : Navigator<NAV> {
    /**
     * A listener is fetched from the provider on each call; onBackPressed returning true means the
     * press was handled and nothing else happens.
     */
    override fun ensureFallback() {
        if (!internalNavigator.get().onBackPressed()) {
            defaultNavigator.onDismiss()
        }
    }
    
    override fun <T : Any, R : Any> getResultNavigator(resultType: Class<R>, disambiguator: String): AsyncResultHandler<T, R> = activityStarter.getResultNavigator(resultType, disambiguator)
    
    /**
     * With a null disambiguator, ActivityStarterImpl derives the request code from the result
     * class alone.
     */
    override fun <T : Any, R : Any> getResultNavigator(resultType: Class<R>): AsyncResultHandler<T, R> = activityStarter.getResultNavigator(resultType, null)
    
    override fun <T : Any, R : Any> getResultNavigatorWithExtractor(resultType: Class<R>, resultExtractor: ResultParser<R>, disambiguator: String): AsyncResultHandler<T, R> = activityStarter.getResultNavigatorWithExtractor(resultType, resultExtractor, disambiguator)
    
    override fun <T : Any, R : Any> getResultNavigatorWithExtractor(resultType: Class<R>, resultExtractor: ResultParser<R>): AsyncResultHandler<T, R> = activityStarter.getResultNavigatorWithExtractor(resultType, resultExtractor, null)
    
    override fun <T : DmInboxContract> startActivityWithOptions(args: T, options: NavigationOptions) = activityStarter.startActivityWithOptions(args, options)
    
    override fun <T : DmInboxContract> startActivityForOwner(args: T, owner: UserIdentifier, options: NavigationOptions) = activityStarter.startActivityForOwner(args, owner, options)
    
    override fun <T : ActivityArgs> startActivity(args: T, options: NavigationOptions) = activityStarter.startActivity(args, options)
}
