package unnamed

import android.annotation.SuppressLint
import tv.periscope.android.hydra.exceptions.HydraException

/**
 * CallerGuestStreamController manages the ending and canceling of guest stream requests.
 */
class CallerGuestStreamController(private val hydraSheetWrapper: HydraSheetWrapper?, private val hydraViewerCountdownHelper: HydraViewerCountdownHelper?, private val delegate: SheetDelegate, private val callerGuestServiceManager: CallerGuestServiceManager, private val configureAnalyticsHelper: ConfigureAnalyticsHelper, private val countdownScreenAnalyticsHelper: CountdownScreenAnalyticsHelper, private val cancelRequestAnalyticsHelper: CancelRequestAnalyticsHelper, private val hangUpAnalyticsHelper: HangUpAnalyticsHelper, private val userCache: UserCache, private val guestStatusCache: GuestStatusCache, private val callInRequestController: CallInRequestController, private val callerGuestSessionStateResolver: CallerGuestSessionStateResolver, private val broadcastViewedSummary: BroadcastViewedSummary?, private val janusVideoChatClientCoordinator: JanusVideoChatClientCoordinator, private val supportsCancelingStream: Boolean = true) {


	interface SheetDelegate {
		fun getSession(): CallerSession?
		fun dismiss()
	}

	/**
	 * Cancels a pending caller guest request, then dismisses and resets the request state.
	 */
	@SuppressLint("CheckResult")
	@Throws(HydraException::class)
	fun cancelCall() {
		// A missing session or request id skips the server cancel, but the sheet is still
		// dismissed and the request state reset.
		val requestId = delegate.getSession()?.getRequestId()
		// Any request type other than NONE counts as accepted, and an accepted request is not
		// cancelled on the server.
		val isAccepted = callInRequestController.getRequestType() != CallInRequestController.RequestType.NONE

		if (requestId != null && !isAccepted) {
			callerGuestServiceManager.cancelRequest(requestId).subscribe(
					{ cancelRequestAnalyticsHelper.onReset() },
					{ throwable -> cancelRequestAnalyticsHelper.trackResultFailure(throwable.toString()) }
			)
		}
		// These run right away, without waiting for the cancel result, so the local state is
		// cleared even if the request later fails.
		delegate.dismiss()
		callInRequestController.reset()
	}

	/**
	 * Cancel a stream by sending a cancel request.
	 * @param fromCountdown true if canceled during countdown, false otherwise
	 */
	@SuppressLint("CheckResult")
	@Throws(HydraException::class)
	fun cancelStream(fromCountdown: Boolean) {

		// When cancelling is unsupported, the stream is ended through negotiation instead, and the
		// sheet and countdown are left as they are.
		if (!supportsCancelingStream) {
			callerGuestServiceManager.requestStreamNegotiation().subscribe({ negotiateStream() }, ErrorReporter::report)
			return
		}

		// The sheet is hidden and the refresh stopped even when there is no request id to cancel.
		hydraSheetWrapper?.hide()
		hydraViewerCountdownHelper?.cancelScheduledRefresh()
		val requestId = delegate.getSession()?.getRequestId()
		if (requestId != null) {
			callerGuestServiceManager.cancelStream(requestId).subscribe(
					{
						//Track Success Event
						if (!fromCountdown) {
							configureAnalyticsHelper.reset()
						} else {
							countdownScreenAnalyticsHelper.onDismiss()
						}
					},
					{ throwable ->
						//Track Result Failure Event
						if (!fromCountdown) {
							configureAnalyticsHelper.setError(throwable.toString())
						} else {
							countdownScreenAnalyticsHelper.onResultFailure(throwable.toString())
						}
					}
			)
		}
	}

	/**
	 * Ends the stream by sending an end request.
	 */
	@SuppressLint("CheckResult")
	@Throws(HydraException::class)
	fun negotiateStream() {
		// Without a session or request id no end request is sent.
		val requestId = delegate.getSession()?.getRequestId() ?: return
		callerGuestServiceManager.endStream(requestId).subscribe(
				{ hangUpAnalyticsHelper.reset() },
				{ throwable ->
					hangUpAnalyticsHelper.trackHangUpResultFailure(throwable.toString())
				}
		)
	}

	/**
	 * Updates the guest to a not-tracked state and cancels the request after the matching operation is performed.
	 */
	@Throws(HydraException::class)
	fun updateGuestState() {
		delegate.getSession()?.let { activeGuestRequest ->
			val callerId = activeGuestRequest.getRequestId()
			// A null room id leaves only this block, so the cache reset and release below
			// still run.
			val roomId = userCache.getRoomId() ?: return@let
			val guestStatusEventType = guestStatusCache.getStatus(roomId)
			if (callerId != null && guestStatusEventType != GuestStatusCache.GuestStatusEventType.NOT_TRACKED && guestStatusEventType != GuestStatusCache.GuestStatusEventType.REMOVED) {
				// Checks run in order, and the first matching state picks a single cancel path.
				if (guestStatusEventType.isRequesting()) {
					cancelRequestAnalyticsHelper.trackConfirm()
					cancelCall()
				} else if (guestStatusEventType.isConnecting()) {
					configureAnalyticsHelper.trackConfigureActionCancel(!janusVideoChatClientCoordinator.isRoomSessionActive())
					cancelStream(false)
				} else if (guestStatusEventType.isCountingDown()) {
					countdownScreenAnalyticsHelper.cancelCountdown(false)
					cancelStream(true)
				} else {
					hangUpAnalyticsHelper.trackHangUpConfirm(false, !janusVideoChatClientCoordinator.isRoomSessionActive())
					broadcastViewedSummary?.setEndReason(CallEndReason.create())
					negotiateStream()
				}

				callerGuestSessionStateResolver.setState(roomId, GuestStatusCache.GuestStatusEventType.NOT_TRACKED)
			}
		}
		// This runs when there is no session at all, as well as after a cancel path.
		guestStatusCache.reset()
		callerGuestServiceManager.release()
	}
}
