/*
 * Turns taps on two text views into one event stream: the switch text emits
 * SwitchToListeningClicked and the cancel text emits CancelClicked. Rendering state and handling
 * effects do nothing here.
 */
package unnamed

import android.view.View
import android.widget.TextView

class ListeningSwitchView(
    private val rootView: View
) : ViewDelegate<RoomCohostSwitchToListeningViewState, RoomCohostSwitchToListeningViewEvent, RoomCohostSwitchToListeningViewEffect> {

    /**
     * Both views are looked up once at construction, so the root view must already contain both
     * ids.
     */
    private val listeningSwitchText: TextView = rootView.findViewById(R.id.switch_to_listening)
    private val cancelText: TextView = rootView.findViewById(R.id.cancel_button)

    interface Factory {
        fun create(rootView: View): ListeningSwitchView
    }

    /**
     * mergeArray interleaves both click streams in arrival order, mapping each Unit click to its
     * singleton event.
     */
    override fun events(): io.reactivex.Observable<RoomCohostSwitchToListeningViewEvent> = io.reactivex.Observable.mergeArray(
        ViewClicks.observe(listeningSwitchText).map { switchClicked(it) },
        ViewClicks.observe(cancelText).map { cancelClicked(it) }
    )

    private fun switchClicked(it: kotlin.Unit):  RoomCohostSwitchToListeningViewEvent.SwitchToListeningClicked =
        RoomCohostSwitchToListeningViewEvent.SwitchToListeningClicked

    private fun cancelClicked(it: kotlin.Unit):  RoomCohostSwitchToListeningViewEvent.CancelClicked =
        RoomCohostSwitchToListeningViewEvent.CancelClicked

    override fun render(state: RoomCohostSwitchToListeningViewState) {

    }

    override fun handleEffect(effect: RoomCohostSwitchToListeningViewEffect) {
    }

}
