/*
 * Renders NudgeDisplayState into a TombstoneView and turns taps on its action into
 * ShowMoreCursorPromptIntent.Clicked events on cursorClicks; onRender only delegates to
 * renderState.
 */
package unnamed

import android.content.res.Resources
import android.view.View
import com.twitter.ui.widget.TombstoneView
import io.reactivex.Observable
import unnamed.PublishSubject

class TombstonePresenter(
    view: View,
    private val resources: Resources
) : ViewDelegate<NudgeDisplayState, ShowMoreCursorPromptIntent, Nothing> {

    private val tombstoneView: TombstoneView = view.findViewById(R.id.tombstone_view)
    private val cursorClickedSubject: PublishSubject<ShowMoreCursorPromptIntent> = PublishSubject.create()

    override val cursorClicks: Observable<ShowMoreCursorPromptIntent>
        get() = cursorClickedSubject.map { it }

    override fun onRender(vi: NudgeDisplayState) {
        renderState(vi)
    }

    fun renderState(state: NudgeDisplayState) {
        when(state) {
            is NudgeDisplayState.Show -> {
                tombstoneView.setLabelText(state.displayTreatment.labelText)
                tombstoneView.setActionText(state.displayTreatment.actionText)
                tombstoneView.setLoading(false)
                tombstoneView.setTopBottomMargins(true)
                // The click listener is attached only in the Show state, and each tap emits
                // Clicked into the subject behind cursorClicks.
                tombstoneView.setOnActionClickListener { onActionClicked(it) }
            }
            is NudgeDisplayState.Hidden -> {
                // Hidden shows the loading indicator rather than hiding the view, leaving the
                // label and action text as they were.
                tombstoneView.setLoading(true)
                tombstoneView.setTopBottomMargins(true)
            }
            is NudgeDisplayState.Dismissed -> {
                // Dismissed swaps in fixed resource strings and leaves loading, margins and any
                // click listener as earlier states set them.
                tombstoneView.setLabelText(resources.getString(R.string.tombstone_label))
                tombstoneView.setActionText(resources.getString(R.string.tombstone_action))
            }
        }
    }

    private fun onActionClicked(view: View) {
        cursorClickedSubject.onNext(ShowMoreCursorPromptIntent.Clicked)
    }
}
