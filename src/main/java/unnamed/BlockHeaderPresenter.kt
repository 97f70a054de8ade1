/*
 * Builds one ProfileViewHolder from the inflater and the sub-component factories, and exposes it
 * as this ItemHost's binder. On construction, it forwards save and restore callbacks, the show,
 * hide and detach lifecycle events, and each header event to that holder. The four stream
 * subscriptions share one CompositeDisposable, which is cleared when releaseCompletable completes.
 * The state callback is registered separately and is not part of that cleanup.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater

/**
 * Presenter for the header. Responsible for setting up sub-components, keeping track of
 * their lifecycle and propagating state.
 */
class BlockHeaderPresenter(
                           layoutInflater: LayoutInflater,
                           viewLifecycle: ViewLifecycle2,
                           savedStateHandler: StateNotifier,
                           releaseCompletable: CompletableAction,
                           headerEventDispatcher: ProfileHeaderEmitter,
                           avatarAndBannerComponentFactory: AvatarAndBannerComponent.AvatarAndBannerComponentFactory,
                           profileDetailsComponentFactory: ProfileDetailsComponent.ProfileDetailsComponentFactory,
                           followStatsComponentFactory: ProfileStatsBinder.Factory,
                           friendsFollowingComponentFactory: FriendsFollowingComponent.FriendsFollowingComponentFactory,
                           buttonBarComponentFactory: ProfileFatigueTooltipController.ProfileHeaderViewFactory,
                           mutedComponentFactory: MutedComponent.MutedComponentFactory) :
    ItemHost {

    /**
     * This is declared before the init block, so the holder already exists when the callbacks and
     * subscriptions below capture it.
     */
    private val component = ProfileViewHolder(
        layoutInflater,
        avatarAndBannerComponentFactory,
        profileDetailsComponentFactory,
        followStatsComponentFactory,
        friendsFollowingComponentFactory,
        buttonBarComponentFactory,
        mutedComponentFactory)

    /**
     * The binder is the same instance as component, so outside binding and the internal lifecycle
     * forwarding act on one holder.
     */
    override val binder: ProfileViewHolder = component

    private val disposables = CompositeDisposable()

    init {
        savedStateHandler.subscribeAll(object : BundleCallback {
            override fun onSaveState(saveState: Bundle) {
                component.onSaveState(saveState)
            }

            override fun onRestoreState(savedState: Bundle) {
                component.onRestoreState(savedState)
            }
        })

        // Each lifecycle stream maps to one holder callback: show calls onStart, hide calls onStop
        // and detach calls onDestroyView.
        disposables.addAll(
            viewLifecycle.showEvents().subscribe {
                component.onStart()
            },
            viewLifecycle.hideEvents().subscribe {
                component.onStop()
            },
            viewLifecycle.detachEvents().subscribe {
                component.onDestroyView()
            },
            headerEventDispatcher.eventStream.subscribe { event ->
                component.bind(event)
            }
        )

        // Clearing disposes all four subscriptions, so the holder gets no further lifecycle or
        // header events after release.
        releaseCompletable.onCompleteRun {
            disposables.clear()
        }
    }
}
