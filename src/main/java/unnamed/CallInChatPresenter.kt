/*
 * Turns chat traffic into call-in actions for a viewer. The constructor subscribes to the
 * delegate's call-in state stream so that enabled follows it, and startListening later subscribes
 * to the chat presenter's message events; both subscriptions share one CompositeDisposable that
 * cancel clears. Chat events go through onChatMessage, which either vets an invite before adding
 * it to chat or publishes a call-in ability event and forwards the message. onMessage separately
 * records invite impressions and passes matching messages to the action sheet controller.
 */
package unnamed

import android.text.TextUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import tv.periscope.android.view.HydraMessageMatcher
import tv.periscope.model.chat.BroadcastEventType
import tv.periscope.model.chat.Message
import io.reactivex.Scheduler

/**
 * Manages new chat messages received from the chat presenter.
 */
internal class CallInChatPresenter constructor(
  private val hydraSheetWrapper: HydraSheetWrapper,
  private val callStatusCoordinator: HydraCallInController,
  private val permissionsDelegate: PermissionRequester,
  private val requestScreenAnalyticsHelper: RequestScreenTracker,
  private val coordinatorDelegate: CallViewDelegate,
  private val viewerActionSheetPresenter: RootDragController,
  private val delegate: CallInDelegate,
  private val ioScheduler: Scheduler = Schedulers.io(),
  private val mainScheduler: Scheduler = AndroidSchedulers.mainThread()
) : Cancellable {
  private val disposables: CompositeDisposable
  /**
   * A BehaviorSubject replays the latest ability event to each new subscriber, so late observers
   * still get the current setting; only the toggle branch of onChatMessage feeds it.
   */
  val callInStates: BehaviorSubject<HydraGuestCallInAbilityEvent> =
    BehaviorSubject.create()

  /**
   * Starts true, so invites are handled before the delegate's stream emits its first value.
   */
  var enabled: Boolean


  init {
    this.disposables = CompositeDisposable()
    this.enabled = true

    // This subscription sits in the same CompositeDisposable as the chat one, so cancel also stops
    // enabled from following the stream.
    disposables.add(
      delegate.callInStateStream.subscribe { s ->
        enabled = s
      }
    )
  }

  private fun forwardMessage(event: ChatEventData) {
    delegate.chatPresenter?.addMessage(event.message)
  }

  private fun handleCallInInvite(event: ChatEventData) {
    // An invite that arrives with no active call is ignored.
    val broadcast = delegate.activeCall ?: return
    val replayUrl = broadcast.replayUrl
    // An invite counts only when its sessionId equals the active call's non-empty replayUrl and
    // the viewer has no call-in request pending.
    if (TextUtils.isEmpty(replayUrl)) return
    if (replayUrl != event.message.sessionId) return

    if (callStatusCoordinator.getCallStatus() == CallRequestState.NO_REQUEST) {
      delegate.chatPresenter?.addMessage(event.message)
    }
  }

  private fun onChatMessage(event: ChatEventData) {
    when (event.eventType) {
      BroadcastEventType.BROADCASTER_INVITE_VIEWERS_TO_CALL_IN -> {
        if (enabled) {
          handleCallInInvite(event)
        }
      }
      BroadcastEventType.BROADCASTER_TOGGLE_CALL_INS -> {
        val message = event.message
        val afterEnd = NtpTimeConverter.toUnixMillis(
          message.endTime,
          message.target,
          message.totalCount
        )
        // The moderation flag falls back to true when the message carries none.
        callInStates.onNext(
          HydraGuestCallInAbilityEvent(
            message.isModerated ?: true,
            afterEnd
          )
        )
        forwardMessage(event)
      }
    }
  }

  override fun cancel() {
    disposables.clear()
  }

  fun onMessage(message: Message) {
    // Messages without a hydra code return here, so they never reach the matcher branch below
    // either.
    val code = message.hydraCode?.toInt() ?: return
    val type = BroadcastEventType.fromValue(code)
    when (type) {
      BroadcastEventType.BROADCASTER_INVITE_VIEWERS_TO_CALL_IN -> {
        // The impression is tracked, and onInviteDispatched called, only with no request pending
        // and no sheet showing for the session's call type; the flag passed is true when audio
        // permission is missing.
        if (callStatusCoordinator.getCallStatus() == CallRequestState.NO_REQUEST) {
          if (!hydraSheetWrapper.isPresented(delegate.session.callType)) {
            requestScreenAnalyticsHelper.trackRequestScreenImpressionFromBroadcastChatPrompt(
              !permissionsDelegate.hasAudioPermission()
            )
            delegate.onInviteDispatched()
          }
        }
      }
    }

    if (HydraMessageMatcher.matches(message)) {
      val route = coordinatorDelegate.audioRoute ?: return
      val indexOfPrompt = route.indexOf(message)
      val broadcast = delegate.activeCall ?: return
      viewerActionSheetPresenter.onMessageSelectedWithText(
        broadcast.videoUrl,
        message,
        indexOfPrompt,
        false,
        null
      )
    }
  }

  fun startListening() {
    val chatPresenter = delegate.chatPresenter
    if (chatPresenter == null) {
      Logger.e(
        CallInChatPresenter::class.java.simpleName,
        "Unable to listen to hydra chat messages " + "because chat presenter is not initialized"
      )
      return
    }

    if (delegate.isChatDisabled) {
      return
    }

    // Subscribed on ioScheduler but observed on mainScheduler, so onChatMessage and its chat
    // presenter calls run on the main thread by default.
    disposables.add(
      chatPresenter.messageEvents
        .subscribeOn(ioScheduler)
        .observeOn(mainScheduler)
        .subscribe { chatEventData ->
          onChatMessage(
            chatEventData
          )
        }
    )
  }

  interface CallInDelegate {
    val activeCall: Broadcast?
    fun onInviteDispatched()

    val session: CallTypeViewModel
    val chatPresenter: ChatPresenter?
    val callInStateStream: io.reactivex.Observable<Boolean>
    val isChatDisabled: Boolean
  }
}
