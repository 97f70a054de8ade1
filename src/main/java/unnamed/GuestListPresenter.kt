/*
 * Drives a guest list screen by routing view clicks and adapter row selections into its own
 * handlers and passing user actions on through two public observables. Per-guest connection states
 * live in a GuestProvider that the GuestListAdapter reads from, so each change to a guest is
 * followed by a refresh or a row transition. Status events from the GuestStatusTracker update a
 * guest's state, and after every change the presenter recounts active guests to decide whether
 * pending requests can be accepted. All three subscriptions observe on the Android main thread, so
 * the provider, the adapter and the call-ins flag are only touched from that thread.
 */
package unnamed

import io.reactivex.Observable
import unnamed.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import unnamed.PublishSubject

class GuestListPresenter(private val viewModule: GuestListViewModel,
                         avatarImageLoader: ImageUrlLoader,
                         private val guestStatusCache: GuestStatusTracker) {

    /**
     * Collects the click, selection and status subscriptions made during construction so they can
     * be disposed together.
     */
    private val disposables = CompositeDisposable()
    /**
     * The adapter is built on this same instance, so changes here only show after refreshItems or
     * transitionTo.
     */
    private val guestStates = GuestProvider()
    private val guestAdapter: GuestListAdapter = GuestListAdapter(guestStates, avatarImageLoader)
    private val clickEventSubject: PublishSubject<ClickEvent> = PublishSubject.create()
    private val viewerClickEventSubject: PublishSubject<ViewerClickEvent> = PublishSubject.create()

    /**
     * Exposed as a plain Observable so callers can subscribe but cannot push events.
     */
    val clickEvents: Observable<ClickEvent>
        get() = clickEventSubject

    val viewerClickEvents: Observable<ViewerClickEvent>
        get() = viewerClickEventSubject

    /**
     * Mirrors whether call-ins are shown: init sets it to true, and each CALL_INS click flips it.
     */
    private var callInsEnabled = false

    /**
     * Click and selection handlers are hooked up first. The view then starts with call-ins shown,
     * the invite button visible and mode 2, and status updates are subscribed to last.
     */
    init {
        disposables.add(viewModule.clicks().observeOn(AndroidSchedulers.mainThread()).doOnNext { this.handleClickEvent(it) }.subscribeWith(ClickObserver<Any>()))
        disposables.add(guestAdapter.selections.observeOn(AndroidSchedulers.mainThread()).doOnNext { this.handleGuestClick(it) }.subscribeWith(ClickObserver<Any>()))

        viewModule.showCallIns()
        viewModule.showInviteButton()
        callInsEnabled = true
        viewModule.setMode(2)
        viewModule.setGuestAdapter(guestAdapter)

        subscribeToStatusUpdates()
    }

    /**
     * Adding a guest can change the active count, so acceptability of pending requests is
     * recomputed after the list and controls are redrawn.
     */
    fun addGuest(hydraUserInfo: HydraUserInfo) {
        guestStates.addGuest(hydraUserInfo)
        guestAdapter.refreshItems()
        viewModule.updateGuestCount()
        viewModule.refreshControls()

        refreshRequestedState()
    }

    /**
     * Once the last guest is gone, the summary is hidden and the invite button is shown again.
     * Remaining requesters are then re-marked.
     */
    fun removeGuest(userId: String) {
        guestStates.removeGuest(userId)
        guestAdapter.refreshItems()
        if (guestStates.getSize() == 0) {
            viewModule.hideGuestSummary()
            viewModule.showInviteButton()
        }

        refreshRequestedState()
    }

    /**
     * Selections for IDs no longer in the provider are ignored. Otherwise the guest's current
     * state is reported to viewer subscribers and replayed onto its row.
     */
    private fun handleGuestClick(hydraUserId: String) {
        val guest = guestStates.getGuestById(hydraUserId) ?: return
        viewerClickEventSubject.onNext(ViewerClickEvent(hydraUserId, guest.state))
        updateAdapterState(guest)
    }

    /**
     * CALL_INS toggles the flag. When enabled, it hides call-ins and emits DISABLE_CALL_INS;
     * otherwise it shows them and emits ENABLE_CALL_INS. Other actions are dropped.
     */
    private fun handleClickEvent(action: GuestListViewModel.Action) {
        when (action) {
            GuestListViewModel.Action.INVITE_GUESTS -> clickEventSubject.onNext(ClickEvent.INVITE_GUESTS)
            GuestListViewModel.Action.CALL_INS -> if (callInsEnabled) {
                viewModule.hideCallIns()
                callInsEnabled = false
                clickEventSubject.onNext(ClickEvent.DISABLE_CALL_INS)
            } else {
                viewModule.showCallIns()
                callInsEnabled = true
                clickEventSubject.onNext(ClickEvent.ENABLE_CALL_INS)
            }
            else -> {}
        }
    }

    /**
     * Turns the guest's state into the matching adapter transition at its index. A guest that is
     * not found, or a state with no mapping, leaves the row untouched.
     */
    private fun updateAdapterState(guest: HydraCallInListAdapterItem) {
        val position = guestStates.indexOf(guest) ?: return
        when (guest.state) {
            RevueConnectionState.REQUESTED_ACCEPT_DISABLED -> guestAdapter.transitionTo(position, GuestListAdapter.TransitionEvent.TRANSITION_TO_REQUESTED_CANNOT_ACCEPT)
            RevueConnectionState.REQUESTED -> guestAdapter.transitionTo(position, GuestListAdapter.TransitionEvent.TRANSITION_TO_REQUESTED)
            RevueConnectionState.CONNECTING -> guestAdapter.transitionTo(position, GuestListAdapter.TransitionEvent.TRANSITION_TO_CONNECTING)
            RevueConnectionState.COUNTDOWN -> guestAdapter.transitionTo(position, GuestListAdapter.TransitionEvent.TRANSITION_TO_COUNTDOWN)
            RevueConnectionState.CONNECTED -> guestAdapter.transitionTo(position, GuestListAdapter.TransitionEvent.TRANSITION_TO_CONNECTED)
            else -> {}
        }
    }

    /**
     * Re-marks every listed guest whose tracked status is requesting, so all requesters switch
     * together between REQUESTED and REQUESTED_ACCEPT_DISABLED.
     */
    private fun updateRequestedGuests(canAccept: Boolean) {
        (0 until guestStates.getSize()).map { guestStates.getGuestAt(it) }
                .filter { guest -> guest != null && guestStatusCache.getStatus(guest.hydraUserInfo.userId).isRequesting }
                .forEach { requested -> if (requested != null) markRequested(requested, canAccept) }
    }

    private fun markConnecting(guest: HydraCallInListAdapterItem) {
        guest.state = RevueConnectionState.CONNECTING
        updateAdapterState(guest)
    }

    private fun markConnected(guest: HydraCallInListAdapterItem) {
        guest.state = RevueConnectionState.CONNECTED
        updateAdapterState(guest)
    }

    private fun markCountdown(guest: HydraCallInListAdapterItem, countdownEndTimeMs: Long) {
        guest.countdownEndTimeMs = countdownEndTimeMs
        guest.state = RevueConnectionState.COUNTDOWN
        updateAdapterState(guest)
    }

    private fun markRequested(guest: HydraCallInListAdapterItem, canAccept: Boolean) {
        guest.state = if (canAccept) RevueConnectionState.REQUESTED else RevueConnectionState.REQUESTED_ACCEPT_DISABLED
        updateAdapterState(guest)
    }

    private fun subscribeToStatusUpdates() {
        disposables.add(guestStatusCache.observeEvents()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { this.onGuestStatusUpdate(it) })
    }

    /**
     * Events for users not in the list are ignored.
     */
    private fun onGuestStatusUpdate(event: StatusEvent) {
        val guest = guestStates.getGuestById(event.getUserId()) ?: return
        val status = event.getCurrentStatus()

        when (status) {
            // Requests are first marked acceptable; refreshRequestedState below may downgrade them
            // when three or more guests are active.
            GuestStatus.REQUESTED_AUDIO, GuestStatus.REQUESTED_VIDEO -> markRequested(guest, true)
            GuestStatus.CONNECTING_AUDIO, GuestStatus.CONNECTING_VIDEO -> markConnecting(guest)
            GuestStatus.COUNTDOWN_AUDIO, GuestStatus.COUNTDOWN_VIDEO -> {
                // A countdown status without a CountdownStarted event returns early, which also
                // skips refreshRequestedState.
                if (event !is CountdownStarted) return
                markCountdown(guest, event.getCountdownEndTimeMs())
            }
            GuestStatus.ADDED, GuestStatus.STREAMING_VIDEO, GuestStatus.STREAMING_AUDIO -> markConnected(guest)
            // removeGuest already recomputes the requested state, so the call below runs a second
            // time for these statuses.
            GuestStatus.REQUEST_CANCELED, GuestStatus.COUNTDOWN_CANCELED, GuestStatus.REMOVED -> removeGuest(event.getUserId())
            else -> {}
        }

        refreshRequestedState()
    }

    /**
     * Counts listed guests whose tracked status is counting down, connecting, added or streaming.
     * With one guest connecting, one streaming and one requesting, the count is 2, so the
     * requester stays REQUESTED. A third active guest makes the count 3, and the requester becomes
     * REQUESTED_ACCEPT_DISABLED.
     */
    private fun refreshRequestedState() {
        val activeGuestsCount = (0 until guestStates.getSize())
                .map { guestStates.getGuestAt(it)?.hydraUserInfo?.userId }
                .filterNotNull()
                .map { guestStatusCache.getStatus(it) }
                .filter(ActionableGuestStatusPredicate)
                .count()

        // Pending requests can only be accepted while fewer than three guests are active
        updateRequestedGuests(activeGuestsCount < 3)
    }

    /**
     * Payload for viewerClickEvents, carrying the clicked guest's ID and the state it held when
     * the click was handled.
     */
    data class ViewerClickEvent(val userId: String, val currentState: RevueConnectionState)
    enum class ClickEvent { INVITE_GUESTS, ENABLE_CALL_INS, DISABLE_CALL_INS }
    /**
     * Decides which statuses count toward the active-guest total in refreshRequestedState.
     */
    private object ActionableGuestStatusPredicate : (GuestStatus) -> Boolean {
        override fun invoke(it: GuestStatus): Boolean = it.isCountingDown || it.isConnecting || it.isAdded || it.isStreaming
    }

    companion object
}
