/*
 * Renders a see-more row that shows a progress bar while its state is hidden and text once it is
 * shown. Each click on the row becomes a CursorClicked intent.
 */
package unnamed

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

open class SeeMoreViewDelegate(
    private val seeMoreView: View,
    private val resources: Resources
) : ViewModelDelegate<ModalState, Nothing, ShowMoreCursorIntent> {

    private val contentContainer = seeMoreView.findViewById<ViewGroup>(R.id.container)
    private val contentView = seeMoreView.findViewById<TextView>(R.id.content)
    private val progressBar = seeMoreView.findViewById<ProgressBar>(R.id.progress)

    private val cursorClickSubject: PublishSubject<ShowMoreCursorIntent> = PublishSubject.create()
    /**
     * Exposes the subject only as an Observable, so callers cannot push intents into it.
     */
    override val intents: Observable<ShowMoreCursorIntent>
        get() = cursorClickSubject.map { it }

    /**
     * Uses the treatment's text when present and otherwise the default more-replies string;
     * subclasses can override this.
     */
    protected open fun getSeeMoreText(displayTreatment: DisplayTreatment?): String =
        displayTreatment?.text ?: resources.getString(R.string.conversations_more_replies)

    override fun render(state: ModalState) {
        when (state) {
            is ModalState.Hidden -> {
                // INVISIBLE rather than GONE keeps each view's space, so swapping between progress
                // and text leaves the layout in place.
                contentView.visibility = View.INVISIBLE
                progressBar.visibility = View.VISIBLE
            }
            is ModalState.Shown -> {
                ViewClicks.clicks(seeMoreView).subscribe(::onSeeMoreClicked)
                contentView.visibility = View.VISIBLE
                progressBar.visibility = View.INVISIBLE
                contentView.text = getSeeMoreText(state.displayTreatment)
            }
        }
    }

    private fun onSeeMoreClicked(view: View) {
        cursorClickSubject.onNext(ShowMoreCursorIntent.CursorClicked)
    }
}
