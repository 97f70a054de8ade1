/*
 * Drives a profile's call button from guest status and can also fill an intersections view.
 * bindUser shows the button and sets its state from CallManager's current guest status. It then
 * may start the intersections fetch, and finally wires the click listener and a guest-status
 * subscription. Button state comes from toButtonAction, and a click reads that state back to pick
 * the matching CallManager call, made after an analytics callback. All Rx work shares one
 * CompositeDisposable, which both clear and disposeSubscriptions empty.
 */
package unnamed

import unnamed.ExpandableFabPresenter.FabState
import unnamed.GuestSession.GuestStatus

class HydraCallPresenter(
    private val callManager: CallManager,
    private val hydraButtonViewModule: ExpandableFabPresenter,
    private val intersectionsViewModule: IntersectionsView?,
    private val profileAnalyticsDelegate: BroadcastActionCallback,
    private val sheetDelegate: () -> UserSheetDelegate?,
    private val currentUserId: () -> String?,
    private val makeIntersectionsRequest: Boolean
) : UserModulePresenter {
    /**
     * Holds the intersections fetch and the guest-status stream; clear() disposes them but keeps
     * the container usable, so a later bindUser can add again.
     */
    private val subscriptions = CompositeDisposable()


    /**
     * Returns silently when no intersections view was given or the sheet delegate returns null; a
     * failed fetch hides the view.
     */
    private fun loadIntersections() {
        if (intersectionsViewModule == null) {
            return
        }

        val bs = sheetDelegate()
        if (bs != null) {
            val pm = bs.userFollowListsProvider()
            subscriptions.add(
                pm.fetchFollowersAndIntersections()
                    .subscribeBy(
                        onError = {
                            intersectionsViewModule.hide()
                        },
                        onComplete = {
                            val users = pm.intersections
                                .mapNotNull {
                                    // Ids the sheet cannot resolve to a user are dropped by
                                    // mapNotNull, so the list can be shorter than the count set
                                    // next.
                                    bs.getUserById(it)
                                }
                            intersectionsViewModule.setUsers(users)
                            intersectionsViewModule.setIntersectionsCount(pm.totalIntersectionsCount)
                            intersectionsViewModule.setLargeFollowerCount(pm.hasLargeFollowerCount())
                        }
                    )
            )
        }
    }

    /**
     * Flags are checked in order, so a status that is both requesting and streaming maps to
     * ACCEPT_REQUEST; with no flag set the result is DISABLED.
     */
    private fun toButtonAction(guestStatus: GuestStatus): FabState {
        return when {
            guestStatus.isRequesting -> FabState.ACCEPT_REQUEST
            guestStatus.isConnecting || guestStatus.isCountingDown -> FabState.CANCEL_REQUEST
            guestStatus.isAdded || guestStatus.isStreaming -> FabState.HANG_UP
            else -> FabState.DISABLED
        }
    }

    private fun subscribeToEvents() {
        hydraButtonViewModule.setClickListener {
            // A click does nothing when the current user id is null or the button is in any state
            // other than the three handled ones.
            currentUserId()?.let { userId ->
                when (hydraButtonViewModule.getState()) {
                    FabState.ACCEPT_REQUEST -> {
                        profileAnalyticsDelegate.onReset()
                        callManager.acceptRequest(userId, true)
                    }
                    FabState.CANCEL_REQUEST -> {
                        profileAnalyticsDelegate.onRefresh()
                        callManager.cancelRequest(userId)
                    }
                    FabState.HANG_UP -> {
                        profileAnalyticsDelegate.onDismiss()
                        callManager.hangUp(userId)
                    }
                    else -> {
                    }
                }
            }
        }

        subscriptions.add(
            callManager
                .observeGuestStatus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // The stream carries status events for any guest; only events whose userId
                    // matches the current user update the button.
                    if (it.userId == currentUserId()) {
                        hydraButtonViewModule.setState(toButtonAction(it.currentStatus))
                    }
                }
        )
    }

    override fun disposeSubscriptions() {
        subscriptions.clear()
    }

    /**
     * Each call runs subscribeToEvents again, replacing the click listener and adding one more
     * status subscription to the shared container.
     */
    override fun bindUser(userId: String) {
        hydraButtonViewModule.show()
        hydraButtonViewModule.setState(
            toButtonAction(callManager.getGuestStatus(userId))
        )

        if (makeIntersectionsRequest) {
            loadIntersections()
        }

        subscribeToEvents()
    }

    override fun clear() {
        subscriptions.clear()
    }
}
