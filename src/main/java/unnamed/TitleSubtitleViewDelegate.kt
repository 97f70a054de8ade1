/*
 * Binds header title and subtitle text from state; render feeds each state into a store that
 * rewrites a view only when its own field changes, so an unchanged title is not set again.
 */
package unnamed

import android.view.View
import android.widget.TextView

class TitleSubtitleViewDelegate(rootView: View) : ViewDelegate<SpacesTabSectionHeaderViewState, Nothing, Nothing> {
    private val titleView: TextView = rootView.findViewById(R.id.spaces_tab_section_header_title)
    private val subtitleView: TextView = rootView.findViewById(R.id.spaces_tab_section_header_subtitle)

    /**
     * Each distinct block compares one property with the previous state.
     */
    private val stateStore = build<SpacesTabSectionHeaderViewState> {
        distinct(SpacesTabSectionHeaderViewState::title) {
            titleView.text = title
        }
        distinct(SpacesTabSectionHeaderViewState::subtitle) {
            subtitleView.text = subtitle
        }
    }

    override fun render(state: SpacesTabSectionHeaderViewState) = stateStore.update(state)

    interface Factory {
        fun create(rootView: View): TitleSubtitleViewDelegate
    }
}
