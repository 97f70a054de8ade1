/*
 * Checks whether the activity's intent is a fullscreen invite and, if it is, waits one second and
 * then acts on the delegate's active call if that call is running. The delegate is lateinit, so it
 * must be assigned before that delayed task fires. The scheduled work sits in one
 * CompositeDisposable, which is disposed when releaseCompletable completes.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import com.twitter.aeromod.av.video.BroadcastFullscreenContentViewArgs
import io.reactivex.disposables.CompositeDisposable

class BroadcastFullscreenController(
    private val activity: Activity,
    private val hydraBroadcasterAnalyticsDelegate: GuestEventListener,
    private val releaseCompletable: CompletableAction
) {

    companion object {
        private val tag = HydraCallPresenter2::class.java.simpleName
    }

    private val disposables = CompositeDisposable()

    lateinit var delegate: BroadcastDelegate

    init {
        releaseCompletable.onCompleteRun { disposeAll() }
    }

    private fun disposeAll() {
        disposables.dispose()
    }

    private fun isFullscreenInvite(intent: Intent): Boolean {
        val isFromPush = intent.getBooleanExtra("e_from_push", false)
        val args = ArgsDecoder.decode(intent.extras, BroadcastFullscreenContentViewArgs::class.java)
        val isInviteType = intent.getStringExtra("type") == "20"
        // A push invite needs all three: decoded args with a scribeAssociation, e_from_push set to
        // true, and type "20"; if the args cannot be decoded, both checks fall to false.
        val isInvitedFromPush = args?.scribeAssociation != null && isFromPush && isInviteType
        val isPeriscopeInvite = args?.isInvited ?: false

        return isInvitedFromPush || isPeriscopeInvite
    }

    private fun autoStartBroadcast() {
        delegate.activeCall?.run {
            // Does nothing when there is no active call or when the call is not running.
            if (!isRunning) {
                return
            }

            hydraBroadcasterAnalyticsDelegate.onSpeakerDemoted()
            delegate.onInviteDispatched()
        }
    }

    fun hasPendingFullscreenIntent(): Boolean {
        val intent = activity.intent
        return isFullscreenInvite(intent)
    }

    fun scheduleFullscreenCheck() {
        val intent = activity.intent
        if (isFullscreenInvite(intent)) {
            disposables.add(
                BackgroundExecutor.schedule(1000L) {
                    autoStartBroadcast()
                }
            )
        }
    }


    interface BroadcastDelegate {
        val activeCall: Broadcast?
        fun onInviteDispatched()
    }
}
