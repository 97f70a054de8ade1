/*
 * Sets the pill's height and light title color. A view state with tlpPivotArrow hides the next
 * button and button container; otherwise rendering falls to the base presenter.
 */
package unnamed

/**
 * Responsible for updating the topic pill view
 */
class PillPresenter(viewHolder: TopicPillViewHolder2, pillHeight: Int) : BasePillPresenter(viewHolder, pillHeight) {
    override fun bindPill() {
        viewHolder.setHeight(pillHeight)
        viewHolder.applyLightTitleColor()
    }

    override fun render(viewState: TopicPillViewState) {
        if (viewState.tlpPivotArrow) {
            viewHolder.hideNextButton()
            viewHolder.hideButtonsContainer()
        } else {
            super.render(viewState)
        }
    }
}
