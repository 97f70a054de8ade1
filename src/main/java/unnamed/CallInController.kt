/*
 * Connects a CallInStatusView to its callers. View clicks are observed on the main scheduler,
 * mapped to CallInControllerAction values and re-emitted through a subject that getClickEvents
 * exposes, while the show and set methods push text and state into the view. The sharing prompt
 * text depends on callType, so callType should be set before showSharingPrompt runs. release ends
 * the click subscription and disposes the view.
 */
package unnamed

import android.content.Context
import com.twitter.android.R
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import unnamed.Scheduler
import unnamed.AndroidSchedulers

/**
 * Responsible for managing the call-in view state.
 */
class CallInController(
    context: Context,
    private val viewModule: CallInStatusView,
    mainScheduler: Scheduler = AndroidSchedulers.mainThread(),
) {
    private val resources = context.resources
    private val disposables = CompositeDisposable()
    /**
     * Subject without replay, so a subscriber to getClickEvents receives only actions emitted
     * after it subscribes.
     */
    private val clickEvents = PublishSubject.create<CallInControllerAction>()

    var callType = RequestState.NONE
    var requestState = CallInRequestStatus.NO_REQUEST

    private val callTypeText: String
        get() = when (callType) {
            RequestState.AUDIO -> resources.getString(R.string.ps__hydra_microphone)
            RequestState.VIDEO -> resources.getString(R.string.ps__hydra_camera_plus_microphone)
            else -> {
                Logger5.log(CallInController::class.java.name, "Call in state has not been set")
                ""
            }
        }

    companion object {

        private fun handleViewModelEvent(
            controller: CallInController,
            event: CallInStatusView.ClickEvent?
        ) = when (event) {
            CallInStatusView.ClickEvent.CANCEL_CALL_IN -> controller.clickEvents.onNext(
                CallInControllerAction.CANCEL_CALL_IN
            )
            CallInStatusView.ClickEvent.CANCEL_COUNTDOWN -> controller.clickEvents.onNext(
                CallInControllerAction.CANCEL_COUNTDOWN
            )
            CallInStatusView.ClickEvent.HANG_UP -> controller.clickEvents.onNext(
                CallInControllerAction.HANG_UP
            )
            else -> Unit
        }
    }

    init {
        // Kept in the composite so release can end it.
        disposables.add(
            viewModule.clickEvents
                .observeOn(mainScheduler)
                .doOnNext { handleViewModelEvent(controller = this, it) }
                .subscribeWith(BaseBitmapObserver())
        )
    }

    /**
     * Releases the subscriptions and disposes the view module.
     */
    fun release() {
        // clear() disposes the subscriptions but leaves the composite usable, unlike dispose().
        disposables.clear()
        viewModule.dispose()
    }

    /**
     * [Observable] of [CallInControllerAction].
     */
    fun getClickEvents(): Observable<CallInControllerAction> {
        // Returned as Observable, so callers are handed only the reading side of the subject.
        return clickEvents
    }

    /**
     * Updates the view's background color for the given countdown time.
     *
     * @param countdownSeconds The countdown in seconds.
     */
    fun setCountdown(countdownSeconds: Long) = viewModule.setBackgroundColorForTime(
        countdownSeconds
    )

    fun showSharingPrompt() {
        viewModule.setStopSharingText(
            resources.getString(
                R.string.ps__hydra_sharing,
                callTypeText
            )
        )
        viewModule.showConnecting()
    }

    fun hideCallIn() {
        viewModule.showCountdown()
    }

    fun showBroadcasterPrompt(broadcasterUserName: String) {
        viewModule.description = resources.getString(
            R.string.ps__hydra_broadcaster_prompt_description,
            broadcasterUserName
        )
        viewModule.showPending()
    }

    fun showCountdown(countdownSeconds: Long) {
        viewModule.startCountdown(countdownSeconds)
    }

    fun showHangUpPrompt() {
        viewModule.cancelCountdown()
    }
}
