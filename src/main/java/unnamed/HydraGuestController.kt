/*
 * Builds a guest-stream view stack around a ConstraintLayout. The init block first creates the
 * container module bound to the layout, then the presenter that wraps it. The public methods
 * forward guest and audio events to that presenter and to a participant cache.
 */
package unnamed

import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Wires the hydra guest layout to a stream container and its presenter.
 */
class HydraGuestController constructor(
    hydraGuestLayout: ConstraintLayout,
    avatarImageLoader: ImageUrlLoader,
    backgroundImageLoader: ImageUrlLoader
    ) {

    private val layout = hydraGuestLayout
    private lateinit var streamContainerModule: HydraGuestController2
    private lateinit var streamPresenter: UserProfileActions
    private val participants: UserInfoCache =
        UserInfoCache()

    private val avatarLoader = avatarImageLoader
    private val backgroundLoader = backgroundImageLoader


    /**
     * Order matters here. setUpPresenter reads streamContainerModule, a lateinit that
     * setUpContainer must assign first, or the read throws UninitializedPropertyAccessException.
     */
    init {
        setUpContainer()
        setUpPresenter()
    }

    /**
     * Fixed callback that reports itself enabled, uses the default policy and treats no user as
     * subscribed.
     */
    class DefaultHydraCallback : BlueSubscriptionChecker {
        override val isEnabled: Boolean
            get() = true

        override val policy: SubscriptionPolicy
            get() = SubscriptionPolicy.default()

        override fun isUserSubscribed(userId: String): Boolean = false
    }

    /**
     * Starts the main surface with both targets null and the flag false.
     */
    private fun createInitialState(): HydraVideoTarget {
        return HydraVideoTarget(null, null, false)
    }

    private fun setUpContainer() {
        streamContainerModule = HydraGuestController2(
            DefaultHydraCallback(),
            avatarLoader
        )
        streamContainerModule.setHydraGuestContainer(layout)
    }

    private fun setUpPresenter() {
        streamPresenter = VideoSurfaceManagerImpl(
            streamContainerModule,
            MainSurfaceViewModel(createInitialState(), null, backgroundLoader, avatarLoader),
            participants,
            userLoader = null,
            focusDelegate = VideoSurfaceManagerImpl.FocusDelegate.default()
        )

    }

    fun release() {
        streamPresenter.closeSheet()
    }

    fun onAudioLevelChanged(event: AudioLevelEvent) {
        streamPresenter.setVolume(event.userId, event.level / 100)
    }

    fun onGuestAdded(event: GuestAddedEvent) {
        // The guest is recorded in participants before the presenter is notified.
        participants.onGuestAdded(event)
        streamPresenter.onUserBlocked(event.guest.userId)
    }

    fun onGuestRemoved(event: NamedItem4) {
        streamPresenter.followUser(event.guestId)
    }
}
