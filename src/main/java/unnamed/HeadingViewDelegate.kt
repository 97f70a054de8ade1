/*
 * Binds a heading text view and an edit button to an MVI loop. Button clicks become Edit intents,
 * and each PinnedState redraws the heading, the button's visibility, enablement and label. Effects
 * either log an analytics record or navigate to the pinned edit screen. Both views are looked up
 * once in init from the supplied root view, so that root must contain both ids before intents or
 * render are used.
 */
package unnamed

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable

class HeadingViewDelegate(rootView: View, navigator: Navigator<*>) : MviView<PinnedState, HeadingIntent, ComposerEvent> {
    interface Factory {
            fun create(rootView: View): HeadingViewDelegate
        }
    private val context: Context
    private val navigator: Navigator<*>
    private val heading: TextView
    private val editButton: Button
    override fun intents(): Observable<HeadingIntent> {
            return editButton.clicks()
                    .map<HeadingIntent> { HeadingIntent.Edit }
        }

    override fun render(state: PinnedState) {
            heading.setText(if (state.isPinned()) LocRes.heading_pinned else LocRes.heading_default)
            editButton.visibility = if (state.isPinned()) View.VISIBLE else View.GONE
            // Disabled only for a state equal to PinnedEditable(false); any other state, including
            // PinnedEditable(true), leaves the button enabled.
            editButton.isEnabled = state != PinnedState.PinnedEditable(false)
            editButton.setText(if (state == PinnedState.PinnedMarker) CommonLocRes.marker_button_label else LocRes.edit_button_label)
        }

    override fun handleEffect(effect: ComposerEvent) {
            if (effect is ComposerEvent.ComposerScribeEvent) {
                AnalyticsLogger2.log(effect.getScribeLog())
            } else if (effect is ComposerEvent.ComposerEmptyEvent) {
                navigator.navigate(PinnedEditArgs())
            }
        }

    init {
            context = rootView.getContext()
            heading = rootView.findViewById(R.id.heading)
            editButton = rootView.findViewById(R.id.edit_button)
            this.navigator = navigator
        }
}
