/*
 * Extends the base see-more delegate to always use the view replies string and to hide the title
 * and subtitle while the modal is hidden.
 */
package unnamed

import android.content.res.Resources
import android.view.View
import android.widget.TextView

class SeeMoreViewDelegate2(seeMoreView: View, private val resources: Resources) : SeeMoreViewDelegate(seeMoreView, resources) {

    private val titleView: TextView = seeMoreView.findViewById(R.id.title)
    private val subtitleView: TextView = seeMoreView.findViewById(R.id.subtitle)

    override fun getSeeMoreText(displayTreatment: DisplayTreatment?): String = resources.getString(R.string.view_replies)

    override fun bindState(state: ModalState) {
        // The base binding runs first; INVISIBLE keeps the views' layout space, so the layout does
        // not shift when they hide.
        super.bindState(state)
        if (state is ModalState.Hidden) {
            titleView.visibility = View.INVISIBLE
            subtitleView.visibility = View.INVISIBLE
        } else {
            titleView.visibility = View.VISIBLE
            subtitleView.visibility = View.VISIBLE
        }
    }
}
