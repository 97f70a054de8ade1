/*
 * Default dependency factories for auto-block: a fresh friendship cache, a fresh scribe
 * association, and a click-listener provider assembled from them and the screen's collaborators.
 */
package unnamed

import android.app.Activity
import androidx.fragment.app.FragmentManager

import com.twitter.util.user.UserIdentifier

interface AutoBlockDependencies {
    fun createFriendshipCache(): FriendshipCache {
        return FriendshipCache()
    }

    fun createAutoBlockPresenter(
        association: ScribeAssociation,
        requestController: RequestController,
        owner: UserIdentifier,
        friendshipCache: FriendshipCache,
        navigator: Navigator<*>,
        activity: Activity,
        fragmentManager: FragmentManager,
        autoBlockActionSheetPresenter: AutoBlockActionSheetPresenter
    ): ClickListenerProvider {
        // Every argument goes straight to the builder: the activity and fragment manager through
        // the Builder constructor, the rest through setters, and nothing is checked or altered
        // before build().
        return ClickListenerProvider.Builder(activity, fragmentManager)
            .requestController(requestController)
            .owner(owner).friendshipCache(friendshipCache)
            .navigator(navigator)
            .association(association)
            .autoBlockActionSheetPresenter(autoBlockActionSheetPresenter)
            .build()
    }

    fun createAssociation(): ScribeAssociation {
        return ScribeAssociation()
    }
}
