/*
 * Turns the done and close buttons into UI events, ignores rendered state, and finishes the
 * activity when it receives a close effect.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.twitter.ui.components.button.compose.HorizonComposeButton
import io.reactivex.Observable

internal class EditDoneViewDelegate constructor(rootView: View, private val activity: FragmentActivity) :
        ViewDelegate<SafetyEducationPromptViewState, EditDoneEvent, EditDoneEffect> {

    private val doneButton: HorizonComposeButton = rootView.findViewById(R.id.done_button)
    private val closeButton: ImageView = rootView.findViewById(R.id.close_button)

    /**
     * Merges both click streams, so subscribers see DonePressed or BackPressed in click order and
     * no other event.
     */
    override fun getUiEvents(): Observable<EditDoneEvent> = Observable.mergeArray(
            doneButton.clicks().map(::toDoneEvent),
            closeButton.clicks().map(::toBackEvent)
    )

    private fun toDoneEvent(@Suppress("UNUSED_PARAMETER") unit: kotlin.Unit) = EditDoneEvent.DonePressed
    private fun toBackEvent(@Suppress("UNUSED_PARAMETER") unit: kotlin.Unit) = EditDoneEvent.BackPressed

    /**
     * State changes update nothing in the view.
     */
    override fun render(state: SafetyEducationPromptViewState) {
        // empty
    }

    /**
     * Only CloseEffect finishes the host activity; every other effect is ignored.
     */
    override fun handleEffect(effect: EditDoneEffect) {
        if (effect == EditDoneEffect.CloseEffect) {
            activity.finish()
        }
    }

    interface Factory {
        fun create(rootView: View): EditDoneViewDelegate
    }
}
