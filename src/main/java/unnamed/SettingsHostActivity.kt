/*
 * Hosts a settings fragment inside a search-style screen. The constructor forwards most
 * dependencies to SearchActivity2. Init then resets the search box, checks whether the current
 * user may stay, and on a fresh start fills the search query with the session name and adds the
 * given fragment. redirectIfNotAllowed finishes the screen when the current user is logged out or
 * is not the owner, or when both app restriction and SettingsRestriction are active.
 * handleNotification repeats that check after the base handling.
 */
package unnamed

import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.twitter.util.user.UserIdentifier
import javax.inject.Provider

class SettingsHostActivity(
    intent: Intent,
    viewLifecycle: ViewLifecycle2,
    resources: Resources,
    requestRepositoryFactory: RequestFactory,
    navManagerLazy: Provider<NavManager>,
    activityFinisher: ResultSink,
    activity: FragmentActivity,
    lifecycleAwareActivity: LifecycleAwareActivity,
    loginController: TweetComposeListener,
    layoutInflater: LayoutInflater,
    menuEventObservable: EventSource<MenuEvent>,
    currentUser: UserIdentifier,
    twitterFragmentActivityOptions: Graph,
    fabViewDelegate: FabViewDelegate?,
    fabPresenter: FabPresenter?,
    locationProducer: LocationProducer,
    searchSuggestionController: MenuController,
    registrableHeadsetPlugReceiver: RegistrableHeadsetPlugReceiver,
    navigator: Navigator<*>,
    searchRequestHandler: SearchRequestListener?,
    userInfo: Session,
    savedInstanceState: Bundle?,
    fragment: Fragment
) : SearchActivity2(
    intent,
    viewLifecycle,
    resources,
    requestRepositoryFactory,
    navManagerLazy,
    activityFinisher,
    activity,
    lifecycleAwareActivity,
    loginController,
    layoutInflater,
    menuEventObservable,
    currentUser,
    twitterFragmentActivityOptions,
    fabViewDelegate,
    fabPresenter,
    locationProducer,
    searchSuggestionController,
    registrableHeadsetPlugReceiver,
    navigator,
    searchRequestHandler
) {

    init {
        // Runs before the access check, so the box is reset even when the screen is about to
        // finish.
        resetSearchBox()

        // Do not continue if the screen has been finished.
        if (!redirectIfNotAllowed()) {

            // If adding fragments, make sure that we are not recreated.
            if (savedInstanceState == null) {

                // Put the user's name into the search query and add the fragment.
                val host: SettingsHostActivity = this
                // The posted block runs on a later turn of the main thread, not during
                // construction, so the query is set only after init has returned.
                Handler(Looper.getMainLooper()).post({
                    val username: String = userInfo.getSessionName()
                    host.setSearchQuery(UserNameUtils.addAtPrefix(username))
                })
                supportFragmentManager.beginTransaction().add(ProgressResIds.fragmentContainer, fragment).commit()
            }
        }
    }

    //
    // Private Methods
    //
    private fun redirectIfNotAllowed(): Boolean {
        // Starts true for a logged-out user or when the owner is not the current user; the
        // restriction check below can only turn it on, never off.
        var shouldFinish: Boolean =
            (UserIdentifier.getCurrent2().isLoggedOutUser
                    || !UserIdentifier.isCurrentUser2(owner))
        // When restricted, a message is shown and the screen is always finished.
        if (AppState.getInstance().isRestricted() && SettingsRestriction.isActive()) {
            Metrics.get().show(getString(StringResIds.redirectMessage), 1)
            shouldFinish = true
        }
        if (shouldFinish) {
            finishActivity()
        }
        // Returning true means finishActivity was already called, which is why init skips all
        // fragment setup in that case.
        return shouldFinish
    }

    //
    // SearchActivity2
    //
    override fun handleNotification() {
        super.handleNotification()
        // The return value is ignored here because finishing has already happened inside the
        // check.
        redirectIfNotAllowed()
    }
}
