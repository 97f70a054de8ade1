/*
 * Shows up to three guest video tiles side by side in a ConstraintLayout, keeping one state record
 * per user id and reporting taps and menu choices as Event objects on an observable.
 * setHydraGuestContainer must run first: it stores the container, copies its constraints and reads
 * the tile widths, and addStream and removeStreamById do nothing until it has run. addStream
 * inflates a tile on the main thread, binds it on the scheduler, then registers it, attaches it
 * and chains all tiles left to right back on the main thread. The setters change the shared state
 * records and then re-run updateStreamStates, updateMirroring or updateVideoVisibility to repaint
 * every bound tile. clear releases the tiles and drops all state and subscriptions but keeps the
 * container.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.constraintlayout.widget.ConstraintSet.TOP
import io.reactivex.disposables.CompositeDisposable
import java.util.LinkedList
import java.util.concurrent.Executors
import org.webrtc.EglBase
import tv.periscope.android.view.PsPillTextView

/**
 * The scheduler runs tile view binding off the main thread. The delegate decides the card or
 * shared-screen layout, whether a thumbnail shows and which menu options a user gets.
 */
class HydraGuestController2(
        private val scheduler: Scheduler,
        private val delegate: BlueSubscriptionChecker,
        private val avatarImageUrlLoader: ImageUrlLoader) {
    /**
     * Created on first lookup by getStreamState, so a user can have state before any tile exists,
     * for example after setItemState or setVideoSource. viewModule stays null until
     * savePillOrState stores the bound tile.
     */
    private data class StreamVideoContainerState(
            var viewModule: BroadcastViewHolder? = null,
            var currentlyPlayingVideoSource: HydraVideoBinding? = null,
            var itemState: GuestState? = null,
            var profileImageUrl: String? = null,
            var username: String? = null,
            var participantIndex: Long = 0,
            var audioLevel: Float = 0f,
            var countdownEndTimeMs: Long? = null)

    /**
     * ADD and CLICK have subclasses that carry extra data. Every other type is sent as a plain
     * Event.
     */
    enum class StreamEventType {
        ADD,
        CLICK,
        HANGUP,
        CANCEL_STREAM,
        VIEW_PROFILE,
        REPORT,
        FOLLOW,
        BLOCK,
    }

    /**
     * Subscribers branch on type and downcast to reach the subclass fields.
     */
    open class Event(
            val type: StreamEventType,
            val userId: String,
    )

    /**
     * Emitted from savePillOrState, which runs on the main thread once the view has been bound.
     */
    class AddStreamEvent(
            userId: String,
            val viewModule: BroadcastViewHolder
    ) : Event(StreamEventType.ADD, userId)

    /**
     * isUserCancellable is true while the user's state is CONNECTING or COUNTDOWN, as computed in
     * onPillClick.
     */
    class ClickStreamEvent(
            userId: String,
            val isUserCancellable: Boolean
    ) : Event(StreamEventType.CLICK, userId)

    // The local stream source
    var localStreamSource: VideoStreamState? = null
        set(value) {
            field = value

            // Changing the local source can change which tile shows it, so mirroring is recomputed
            // for every tile.
            updateMirroring()
        }

    /**
     * Exposed under the Observable type so callers subscribe to events rather than push them.
     */
    val events: io.reactivex.Observable<Event>
        get() = eventSubject

    /**
     * Stays null until setHydraGuestContainer runs. addStream and removeStreamById return early
     * while it is null.
     */
    private var hydraContainer: ConstraintLayout? = null
    /**
     * This width and the next four sizes are pixel values read in setHydraGuestContainer. They are
     * zero until then.
     */
    private var sharedScreenWidth: Int = 0
    private var singleStreamWidth: Int = 0
    private var twoStreamWidth: Int = 0
    private var threeStreamWidth: Int = 0
    private var streamMargin: Int = 0
    /**
     * Passed to every surface renderer's init in addStream. It is null if setEglContext has not
     * been called first.
     */
    private var eglContext: EglBase.Context? = null
    private var isLaidOut = false

    /**
     * Optional listener that is told when a follow is chosen and when a menu opens.
     */
    private var callbacks: BroadcastViewedSummary? = null

    /**
     * Holds each addStream and removeStreamById pipeline and each tile's menu subscription. clear
     * disposes them all.
     */
    private val disposables = CompositeDisposable()

    private val eventSubject: Subject<Event> = Subject.create()
    /**
     * Keyed by user id. replaceStreamUser moves a record to a new key without rebuilding its tile.
     */
    private val userIdToStreamVideoContainerState: MutableMap<String, StreamVideoContainerState> = hashMapOf()
    /**
     * The size of this list sets the three-tile limit and picks the tile width.
     */
    private val streamContainers = mutableListOf<ViewGroup>()
    /**
     * Insertion order is the left-to-right order used by reconstrainSurfaces. This list grows and
     * shrinks together with streamContainers.
     */
    private val guestVideoViewModules: LinkedList<BroadcastViewHolder> = LinkedList()
    /**
     * Re-cloned from the container on every relayout, then applied, so it always starts from the
     * current children.
     */
    private val constraintSet = ConstraintSet()
    /**
     * Holds the single container layout-change subscription that subscribeToLayoutChanges sets up.
     */
    private val layoutDisposables = CompositeDisposable()

    /**
     * Binds tiles on a dedicated single-thread executor, so bindings run one at a time off the
     * main thread.
     */
    constructor(
            delegate: BlueSubscriptionChecker,
            imageUrlLoader: ImageUrlLoader
    ) : this(
            ExecutorSchedulers.from(Executors.newSingleThreadExecutor()),
            delegate,
            imageUrlLoader
    )

    fun addStream(
            userId: String,
            profileImageUrl: String?,
            username: String?,
            participantIndex: Long,
            audioLevel: Float,
    ) {
        // Without a container there is nowhere to attach the tile, so the call is dropped and no
        // state is recorded.
        val container = hydraContainer ?: return

        // Subscribes only on the first call that finds no subscription set.
        subscribeToLayoutChanges(container)

        // The values are stored before the tile exists, so updateStreamStates can read them once
        // the tile is bound.
        getStreamState(userId).also {
            it.profileImageUrl = profileImageUrl
            it.username = username
            it.participantIndex = participantIndex
            it.audioLevel = audioLevel
        }

        // Inflation runs on the main thread, view binding runs on scheduler, and state
        // registration and attaching the view return to the main thread. The three hops must stay
        // in this order.
        val disposable = Single.fromCallable { inflateStreamContainer(container) }
                .subscribeOn(MainThreadScheduler.get())
                .observeOn(scheduler)
                .map { addVideoSource(it, userId) }
                .observeOn(MainThreadScheduler.get())
                .subscribe({ viewModule ->
                    savePillOrState(userId, viewModule)
                    // The view module is stored by now, so its renderer can be reached for
                    // mirroring.
                    updateMirroring()

                    updateStreamStates()

                    val videoContainer = viewModule.surfaceRenderer
                            ?: throw IllegalStateException("AddVideoSource: Surface view renderer should be non null")

                    val spot = viewModule.containerLayout
                            ?: throw IllegalStateException("AddVideoSource: video container should not be null")

                    // The renderer is initialised with the shared EGL context before it is shown.
                    videoContainer.init(eglContext, null)
                    // The tile must be a child before relayoutContainer clones the layout, or its
                    // id would be missing from the constraint set.
                    container.addView(spot)

                    relayoutContainer(container)
                    constraintSet.applyTo(container)

                    // A tile with no video source yet shows the avatar from profileImageUrl. When
                    // three tiles are already present, inflateStreamContainer throws and the error
                    // reaches ErrorReporter3 with no tile added.
                    updateVideoVisibility()
                }, ErrorReporter3::report)

        disposables.add(disposable)
    }

    /**
     * Reuses the existing tile of originalUserId for newUserId without inflating a new one. The
     * call returns silently if the record has no tile or the tile lacks any of its views.
     */
    fun replaceStreamUser(
            originalUserId: String,
            newUserId: String,
            videoSource: HydraVideoBinding?,
            profileImageUrl: String?,
            participantIndex: Long,
            username: String?,
            audioLevel: Float,
    ) {
        val streamState = getStreamState(originalUserId)
        val viewModule = streamState.viewModule ?: return
        val thumbnailView = viewModule.thumbnailView ?: return
        val cardView = viewModule.cardView ?: return
        val cancelButton = viewModule.guestActionButton ?: return
        val usernameView = viewModule.pillText ?: return
        val menuController = viewModule.menuController ?: return

        // The open menu refers to the old user, so it is closed.
        menuController.hide()

        // setOnClickListener replaces the earlier listeners, so taps now report newUserId.
        bindClickHandlers(newUserId, thumbnailView, cancelButton, cardView, usernameView)

        // The old source is detached before the new one is bound to the same renderer.
        streamState.currentlyPlayingVideoSource?.detach()
        viewModule.videoRenderer?.let { renderer -> videoSource?.bind(renderer) }

        streamState.also {
            it.currentlyPlayingVideoSource = videoSource
            it.profileImageUrl = profileImageUrl
            // The tile is treated as connected whatever state the old user was in.
            it.itemState = GuestState.CONNECTED
            it.participantIndex = participantIndex
            it.username = username
            it.audioLevel = audioLevel
        }

        userIdToStreamVideoContainerState.remove(originalUserId)
        // Any record already stored under newUserId is overwritten.
        userIdToStreamVideoContainerState[newUserId] = streamState

        updateMirroring()
        updateStreamStates()
        updateVideoVisibility()
    }

    fun setVideoSource(
            userId: String,
            videoSource: HydraVideoBinding
    ) {
        // The source is kept even when no tile exists yet. savePillOrState binds it once the tile
        // is registered.
        val streamState = getStreamState(userId).also { it.currentlyPlayingVideoSource = videoSource }
        val view = streamState.viewModule ?: return
        val renderer = view.videoRenderer ?: return

        videoSource.bind(renderer)

        updateMirroring()
        updateVideoVisibility()
    }

    fun setItemState(
            userId: String,
            itemState: GuestState,
            countdownEndTimeMs: Long?
    ) {
        // countdownEndTimeMs is read only when the state is COUNTDOWN.
        getStreamState(userId).also {
            it.itemState = itemState
            it.countdownEndTimeMs = countdownEndTimeMs
        }

        updateStreamStates()
    }

    fun clear() {
        // Runs before the map is cleared, because it walks the map to release each tile.
        releaseStreams()

        userIdToStreamVideoContainerState.clear()
        streamContainers.clear()
        guestVideoViewModules.clear()

        disposables.clear()

        // hydraContainer itself is kept, so addStream works again without another
        // setHydraGuestContainer call.
        hydraContainer?.removeAllViews()
        layoutDisposables.clear()
    }

    fun setCallbacks(callbacks: BroadcastViewedSummary?) {
        this.callbacks = callbacks
    }

    fun removeStreamById(userId: String) {
        // Checking the key first stops getStreamState from creating a record for an unknown user.
        if (userId !in userIdToStreamVideoContainerState) return

        val container = hydraContainer ?: return

        val disposable = Single.fromCallable {
            if (userIdToStreamVideoContainerState.isEmpty()) {
                throw Error("There are currently no streams")
            }

            val viewModule = getStreamState(userId).viewModule ?: throw Error("No view module")

            // Dropping the tile from the lists before relayout means reconstrainSurfaces chains
            // only the remaining tiles.
            removeStream(userId)

            container.removeView(viewModule.containerLayout)

            // The view is already removed, so the cloned constraint set no longer includes it.
            relayoutContainer(container)

            constraintSet.applyTo(container)

            // The tile is released only after it is out of the layout.
            viewModule.release()
        }.subscribeOn(MainThreadScheduler.get())
                .subscribeWith(NoOpObserver())

        disposables.add(disposable)
    }

    fun setAllAudioLevels(audioLevel: Float) {
        // Each level is stored as well as applied, so updateStreamStates reapplies it later.
        userIdToStreamVideoContainerState.values.map {
            it.audioLevel = audioLevel

            it.viewModule?.setAudioLevel(audioLevel)
        }
    }

    fun setAudioLevel(userId: String, audioLevel: Float) {
        // For an unknown user this creates a record, so the level is kept until a tile exists.
        getStreamState(userId).audioLevel = audioLevel
        getStreamState(userId).viewModule?.setAudioLevel(audioLevel)
    }

    fun setEglContext(eglContext: EglBase.Context) {
        this.eglContext = eglContext
    }

    fun resetPlayers() {
        // Called before a menu opens and after any menu action, so at most one menu stays open.
        guestVideoViewModules.forEach {
            val menuUiController = it.menuController ?: return@forEach
            menuUiController.hide()
        }
    }

    fun setHydraGuestContainer(hydraGuestContainer: ConstraintLayout) {
        hydraContainer = hydraGuestContainer

        hydraGuestContainer.run {
            // Level 0 turns off ConstraintLayout's layout optimizer.
            setOptimizationLevel(0)
            visibility = View.VISIBLE
            // Takes the container's current constraints as the starting set.
            constraintSet.clone(this)
            val resources = hydraGuestContainer.resources
            sharedScreenWidth = resources.getDimensionPixelSize(HydraDimens.sharedScreenWidth)
            singleStreamWidth = resources.getDimensionPixelSize(HydraDimens.singleStreamWidth)
            twoStreamWidth = resources.getDimensionPixelSize(HydraDimens.twoStreamWidth)
            threeStreamWidth = resources.getDimensionPixelSize(HydraDimens.threeStreamWidth)
            // getDimensionPixelOffset truncates, while the widths above use getDimensionPixelSize,
            // which rounds and keeps a non-zero size at least 1 px.
            streamMargin = resources.getDimensionPixelOffset(HydraDimens.streamMargin)
            this@HydraGuestController2.isLaidOut = true
        }
    }

    /**
     * Get-or-create: a lookup of an unknown user inserts an empty record.
     */
    private fun getStreamState(userId: String): StreamVideoContainerState {
        return userIdToStreamVideoContainerState[userId]
                ?: StreamVideoContainerState().also { userIdToStreamVideoContainerState[userId] = it }
    }

    private fun removeStream(userId: String) {
        val streamState = getStreamState(userId)
        val module = streamState.viewModule
        val videoSource = streamState.currentlyPlayingVideoSource
        // Throws when the user has no tile. removeStreamById checks that the user is in the map
        // but not whether a tile exists.
        val container = module?.containerLayout
                ?: throw IllegalStateException("DeleteVideoState: Container should not be null")

        videoSource?.detach()

        userIdToStreamVideoContainerState.remove(userId)
        streamContainers.remove(container)
        module?.apply { guestVideoViewModules.remove(this) }

        // The record is also cleared in place, so any other holder of it sees it detached.
        streamState.apply {
            currentlyPlayingVideoSource = null
            viewModule = null
        }
    }

    private fun inflateStreamContainer(container: ConstraintLayout): ConstraintLayout {
        // The limit counts tiles registered in savePillOrState, not tiles that are still in
        // flight.
        if (isAtMaxStreams) throw Error("Is already at max streams")

        val context = container.context
        val inflater = LayoutInflater.from(context)
        // Passing false keeps the view unattached, and addStream adds it with addView later.
        val spot = inflater.inflate(HydraLayouts.guestStreamContainer, container, false)
        return spot as ConstraintLayout
    }

    /**
     * At most three tiles.
     */
    private val isAtMaxStreams: Boolean
        get() = streamContainers.size >= 3

    /**
     * Runs on the scheduler. Any missing view throws, and the error ends at ErrorReporter3 in
     * addStream.
     */
    private fun addVideoSource(
            streamContainer: ConstraintLayout,
            userId: String
    ): BroadcastViewHolder {
        val videoContainerViewModule = BroadcastViewHolder(avatarImageUrlLoader).apply { bindViews(streamContainer) }

        subscribeToVideoEvents(videoContainerViewModule)

        // Uses the card layout when the delegate is enabled, the same condition that selects
        // sharedScreenWidth.
        if (delegate.isEnabled) {
            videoContainerViewModule.applyCardLayout()
        }

        val cardView = videoContainerViewModule.cardView
                ?: throw IllegalStateException()

        // Every tile is inflated from the same layout, so each needs a unique id before a
        // ConstraintSet can address it.
        streamContainer.id = View.generateViewId()

        val hangUpButton = videoContainerViewModule.thumbnailView
                ?: throw IllegalStateException("AddVideoSource: Hang up button should not be null")

        val cancelButton = videoContainerViewModule.guestActionButton
                ?: throw IllegalStateException("AddVideoSource: Countdown button should not be null")

        val userBadge = videoContainerViewModule.pillText
                ?: throw IllegalStateException("AddVideoSource: User badge should not be null")

        bindClickHandlers(userId, hangUpButton, cancelButton, cardView, userBadge)

        return videoContainerViewModule
    }

    private fun bindClickHandlers(
            userId: String,
            hangUpButton: View,
            cancelButton: View,
            cardView: View,
            userBadge: PsPillTextView
    ) {
        attachClickListeners(hangUpButton, cancelButton, cardView, userBadge, userId)
    }

    /**
     * Runs on the main thread and registers the tile in both lists. This keeps streamContainers
     * and guestVideoViewModules the same length.
     */
    private fun savePillOrState(userId: String, viewModule: BroadcastViewHolder) {
        val streamState = getStreamState(userId).also {
            it.viewModule = viewModule
        }

        val container = viewModule.containerLayout
                ?: throw IllegalStateException("SaveVideoState: Container should not be null")

        streamContainers.add(container)
        guestVideoViewModules.add(viewModule)

        eventSubject.onNext(AddStreamEvent(userId, viewModule))

        // Bind the current video source to the new renderer, if both exist
        streamState.currentlyPlayingVideoSource?.let { videoSource ->
            viewModule.videoRenderer?.let { renderer ->
                videoSource.bind(renderer)
            } ?: return
        }
    }

    /**
     * Each action is a pair of user id and chosen option. Any option without a branch here is
     * ignored.
     */
    private fun subscribeToVideoEvents(videoContainerViewModule: BroadcastViewHolder) {
        val menuController = videoContainerViewModule.menuController ?: return

        disposables.add(menuController.actions.subscribe { viewProfile ->
            // Dismiss every open menu before handling the action
            resetPlayers()

            when (viewProfile.second) {
                GuestMenuAction.VIEW_PROFILE -> eventSubject.onNext(Event(StreamEventType.VIEW_PROFILE, viewProfile.first))
                GuestMenuAction.REPORT -> eventSubject.onNext(Event(StreamEventType.REPORT, viewProfile.first))
                GuestMenuAction.BLOCK -> eventSubject.onNext(Event(StreamEventType.BLOCK, viewProfile.first))
                GuestMenuAction.FOLLOW -> {
                    // The listener is told first, then FOLLOW is emitted.
                    callbacks?.onFollowClicked()
                    eventSubject.onNext(Event(StreamEventType.FOLLOW, viewProfile.first))
                }
                else -> {}
            }
        })
    }

    private fun subscribeToLayoutChanges(view: View) {
        // Only one layout subscription is created.
        if (layoutDisposables.isSet()) return

        // Re-anchor the menus whenever the container's bounds actually change
        layoutDisposables.set(
                scrollEvents(view)
                        .filter { it.oldLeft != it.left || it.oldRight != it.right || it.oldTop != it.top || it.oldBottom != it.bottom }
                        .subscribe({
                            updateStreamConstraints()
                        }, ErrorReporter3::report))
    }

    /**
     * Shows the username with an @ prefix and the participant index in the pill, or hides the pill
     * when there is no username.
     */
    private fun loadProfileImage(userId: String) {
        val state = getStreamState(userId)
        val viewModule = state.viewModule ?: return
        val username = state.username

        if (username != null) {
            viewModule.showPillText(addAtPrefix(username), state.participantIndex)
        } else {
            viewModule.hidePillText()
        }
    }

    private fun onBadgeClick(userId: String) {
        this.toggleStream(userId)
    }

    private fun toggleStream(userId: String) {
        val viewModule = getStreamState(userId).viewModule
        val menuController = viewModule?.menuController ?: return

        // Read before resetPlayers, which hides every menu. Tapping an open menu closes it, and
        // tapping a closed one opens it and closes all others.
        val shouldHide = menuController.isVisible

        resetPlayers()

        if (shouldHide) return

        // The menu options come per user from the delegate's policy.
        menuController.show(userId, delegate.policy.optionsFor(userId))
        callbacks?.onMenuShown()
    }

    /**
     * Re-anchors each tile's menu to the start or end of its tile. Measuring with UNSPECIFIED
     * gives the menu's natural width.
     */
    private fun updateStreamConstraints() {
        guestVideoViewModules.forEach {
            val menuView = it.menuView ?: return@forEach
            val container = it.containerLayout ?: return@forEach
            val root = hydraContainer ?: return@forEach

            val measureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)

            menuView.measure(measureSpec, measureSpec)
            root.measure(measureSpec, measureSpec)

            ConstraintSet().apply {
                clone(container)
                // Both sides are cleared first so an old anchor cannot conflict with the new one.
                clear(menuView.id, START)
                clear(menuView.id, END)

                val isRtl = isRtl(menuView.context)

                // Anchor the menu to the end when it would run past the edge of the screen
                val isOutOfBounds = if (isRtl) container.right - menuView.measuredWidth < 0 else container.left + menuView.measuredWidth > root.measuredWidth

                if (isOutOfBounds) {
                    connect(menuView.id, END, PARENT_ID, END)
                } else {
                    connect(menuView.id, START, PARENT_ID, START)
                }

                r(menuView.id, menuView.measuredWidth)
                applyTo(container)
            }
        }
    }

    /**
     * Repaints every bound tile from its record. state and streamState are the same object, and
     * because the key already exists the lookup inserts nothing during iteration.
     */
    private fun updateStreamStates() {
        userIdToStreamVideoContainerState.forEach { (userId: String, streamState: StreamVideoContainerState) ->
            val state = getStreamState(userId)
            val view = streamState.viewModule ?: return@forEach

            view.setAudioLevel(state.audioLevel)

            if (delegate.isUserSubscribed(userId)) {
                view.showThumbnail()
            } else {
                view.hideThumbnail()
            }

            when (state.itemState) {
                // While connecting, the tile shows the progress bar and the title and hides the
                // action button and the pill.
                GuestState.CONNECTING -> {
                    view.showProgressBar()
                    view.showTitle(true)
                    view.hideGuestActionButton()
                    view.hidePillText()
                }
                GuestState.COUNTDOWN -> {
                    view.hideProgressBar()
                    view.showTitle(false)
                    // The countdown is shown only when an end time is known.
                    state.countdownEndTimeMs?.let {
                        view.showCountdown(it)
                    }
                    view.hidePillText()
                }
                else -> {
                    view.hideProgressBar()
                    view.hideTitle()
                    view.hideGuestActionButton()

                    updateParticipantIndex(userId)

                    if (delegate.isEnabled) {
                        view.hidePillText()
                    } else {
                        loadProfileImage(userId)
                    }
                }
            }
        }
    }

    /**
     * A tile with no video source shows the avatar. A tile with a source shows the video surface.
     */
    private fun updateVideoVisibility() {
        for (userId in userIdToStreamVideoContainerState.keys) {
            val state = getStreamState(userId)
            val view = state.viewModule ?: continue
            val url = state.profileImageUrl
            when (state.currentlyPlayingVideoSource) {
                null -> view.showAvatar(url)
                else -> view.showSurface()
            }
        }
    }

    /**
     * Clones the live layout so the constraints match the current children, then re-anchors the
     * menus.
     */
    private fun relayoutContainer(layout: ConstraintLayout) {
        constraintSet.clone(layout)

        reconstrainSurfaces(constraintSet)

        updateStreamConstraints()
    }

    /**
     * Chains the tiles horizontally. With three tiles: tile 1 START connects to the parent START,
     * tiles 1 and 2 connect to each other, tiles 2 and 3 connect to each other, and tile 3 END
     * connects to the parent END. With one tile the loop does not run and the tile is tied to both
     * parent edges.
     */
    private fun reconstrainSurfaces(constraints: ConstraintSet) {
        if (guestVideoViewModules.isEmpty()) return

        // The count comes from streamContainers while the code indexes guestVideoViewModules. Both
        // lists change together, so the indexes stay in range.
        val numContainers = streamContainers.size
        val dimen = getStreamWidth(numContainers)

        val view = guestVideoViewModules[0]

        val firstContainer = view.containerLayout
                ?: throw IllegalStateException("ReconstrainSurfaces: Container should not be null")

        reconstrainDimen(constraints, view, dimen)

        constraints.run {
            connect(firstContainer.id, START, PARENT_ID, START)
            K(firstContainer.id, 2)

            // Each pair is connected in both directions, which forms a chain.
            for (i in 1..<numContainers) {
                val previousView = guestVideoViewModules.get(i - 1)

                val prevContainer = previousView.containerLayout
                        ?: throw IllegalStateException("ReconstrainSurfaces: Container should not be null")

                val currentView = guestVideoViewModules.get(i)

                val currContainer = currentView.containerLayout
                        ?: throw IllegalStateException("ReconstrainSurfaces: Container should not be null")

                reconstrainDimen(constraints, currentView, dimen)

                connect(prevContainer.id, END, currContainer.id, START)
                connect(currContainer.id, START, prevContainer.id, END)
            }

            val lastView = guestVideoViewModules.last()
            reconstrainDimen(constraints, lastView, dimen)

            val container = lastView.containerLayout
                    ?: throw IllegalStateException("ReconstrainSurfaces: Container should not be null")

            connect(container.id, END, PARENT_ID, END)
        }
    }

    /**
     * Pins the tile to the parent's top and applies dimen to it along with the other sizes.
     */
    private fun reconstrainDimen(constraints: ConstraintSet, viewModule: BroadcastViewHolder, dimen: Int) {
        val container = viewModule.containerLayout
                ?: throw IllegalStateException("ReconstrainDimen: Container should not be null")

        constraints.run {
            r(container.id, 0)
            p(container.id, dimen)
            connect(container.id, TOP, PARENT_ID, TOP)
            J(container.id, 0f)
        }
    }

    /**
     * The shared-screen width applies whatever the count. Otherwise, 1 tile uses
     * singleStreamWidth, 2 use twoStreamWidth and any other count uses threeStreamWidth.
     */
    private fun getStreamWidth(numOfStreams: Int): Int {
        if (delegate.isEnabled) return sharedScreenWidth

        return when (numOfStreams) {
            1 -> singleStreamWidth
            2 -> twoStreamWidth
            else -> threeStreamWidth
        }
    }

    /**
     * Every listener captures userId, so a rebind is needed when the tile changes user.
     */
    private fun attachClickListeners(
            stopVideoButton: View,
            cancelButton: View,
            toggleChip: View,
            userBadge: PsPillTextView,
            userId: String
    ) {
        stopVideoButton.setOnClickListener { onHangupClick(userId) }
        cancelButton.setOnClickListener { onCancelClick(userId) }
        userBadge.setOnClickListener { onBadgeClick(userId) }
        toggleChip.setOnClickListener { onPillClick(userId) }
    }

    private fun onPillClick(userId: String) {
        val state = getStreamState(userId).itemState

        // CONNECTED and null states report the click as not cancellable.
        val cancellable = state == GuestState.CONNECTING || state == GuestState.COUNTDOWN

        eventSubject.onNext(ClickStreamEvent(userId, cancellable))
    }

    private fun onHangupClick(userId: String) {
        // A pending guest is cancelled and a connected guest is hung up. A null or other state
        // emits nothing.
        when (getStreamState(userId).itemState) {
            GuestState.CONNECTING, GuestState.COUNTDOWN -> eventSubject.onNext(Event(StreamEventType.CANCEL_STREAM, userId))
            GuestState.CONNECTED -> eventSubject.onNext(Event(StreamEventType.HANGUP, userId))
            else -> {}
        }
    }

    private fun onCancelClick(userId: String) {
        // Maps states to events in the same way as onHangupClick.
        when (getStreamState(userId).itemState) {
            GuestState.CONNECTING, GuestState.COUNTDOWN -> eventSubject.onNext(Event(StreamEventType.CANCEL_STREAM, userId))
            GuestState.CONNECTED -> eventSubject.onNext(Event(StreamEventType.HANGUP, userId))
            else -> {}
        }
    }

    /**
     * Tiles that show the local source mirror according to its isMirrored flag, and every other
     * tile is unmirrored. With localStreamSource null, tiles without a source compare equal, but
     * isMirrored falls back to false, so every tile ends up unmirrored.
     */
    private fun updateMirroring() {
        userIdToStreamVideoContainerState.values.forEach { streamState: StreamVideoContainerState ->
            val isLocal = streamState.currentlyPlayingVideoSource == localStreamSource?.videoSource
            if (!isLocal) {
                streamState.viewModule?.surfaceRenderer?.setMirror(false)
                return@forEach
            }

            streamState.viewModule?.surfaceRenderer?.setMirror(localStreamSource?.isMirrored ?: false)
        }
    }

    private fun releaseStreams() {
        // Records are kept and only lose their tile and source. clear removes the records
        // afterwards.
        userIdToStreamVideoContainerState.values.map {
            it.viewModule?.release()
            it.currentlyPlayingVideoSource = null
            it.viewModule = null
        }
    }

    private fun updateParticipantIndex(userId: String) {
        val streamState = getStreamState(userId)
        val view = streamState.viewModule ?: return

        // The tile colours its background from the stored participant index.
        view.setBackgroundColorFromTime(streamState.participantIndex)
    }

}
