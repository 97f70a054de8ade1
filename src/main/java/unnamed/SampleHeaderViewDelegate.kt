/*
 * Binds a header state's sample text into a TextView that is looked up once from the root view.
 */
package unnamed

import android.view.View
import android.widget.TextView

class SampleHeaderViewDelegate(rootView: View, private val lifecycle: ViewLifecycle2) : ViewDelegate<EmptyMarker18, Nothing, Nothing> {

    private val headerText = rootView.findViewById<TextView>(R.id.sample_header_text_view)

    /**
     * This render casts its argument, so any state that isn't a SamplePageHeaderViewState throws
     * ClassCastException.
     */
    override fun render(state: EmptyMarker18) {
        render(state as SamplePageHeaderViewState)
    }

    fun render(state: SamplePageHeaderViewState) {
        headerText.text = state.sampleText
    }
}
