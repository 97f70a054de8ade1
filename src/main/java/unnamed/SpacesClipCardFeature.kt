/*
 * Supplies default methods that wrap clip-card view constructors in createViewDelegateBinder.
 * Implementers thus get normal, compact, spaces and factory-based card binders without writing
 * their own. It also builds the binding metadata that ties SpacesClipCardViewModel to a named
 * view-binder spec.
 */
package unnamed

import android.app.Activity
import android.content.res.Resources
import com.twitter.rooms.cards.view.clips.SpacesClipCardViewModel
import com.twitter.util.user.UserIdentifier

interface SpacesClipCardFeature {

    fun bindNormalClipCard(
        activity: Activity,
        resources: Resources
    ) = createViewDelegateBinder { view ->
        PodcastCardView(view, activity, resources)
    }

    fun bindCompactClipCard(activity: Activity) = createViewDelegateBinder { view ->
        AvatarStackView(view, activity)
    }

    fun bindSpacesClipCard(
        currentUser: UserIdentifier,
        activity: Activity,
        navigator: Navigator<*>,
        resources: Resources,
        spacesCardUtils: SpaceTextFormatter,
        roomToaster: ToastPresenter2
    ) = createViewDelegateBinder { view ->
        // Rollout stage 1 gets SpacesCardView, every other stage the full card.
        if (RoomsShared.getSPOCAudioRolloutStage() == 1) {
            // The stage-1 card gets only the formatter and the current user's string id. The full
            // card also needs activity, resources, navigator and toaster.
            SpacesCardView(
                view,
                spacesCardUtils,
                currentUser.stringId
            )
        } else {
            FullSpacesCardView(
                view,
                currentUser,
                activity,
                resources,
                navigator,
                spacesCardUtils,
                roomToaster
            )
        }
    }

    /**
     * Passes the factory's create method reference straight in as the view creator.
     */
    fun bindClipCardDelegate(factory: ClipCardDelegate.Factory) =
        createViewDelegateBinder(factory::create)

    /**
     * Pairs SpacesClipCardViewModel under an empty-string key with the SpacesClipCard spec and the
     * shared view-binder scope instance.
     */
    fun createClipCardItemBinding(): BindingMetadata {
        val viewScope = BindingScopes.ViewBinderScopeInstance
        val binderSpec = ViewBinderSpec.BaseViewBinderSpec("SpacesClipCard")
        return BindingMetadata(
            ViewModelKey(SpacesClipCardViewModel::class.java, ""),
            binderSpec,
            viewScope
        )
    }
}
