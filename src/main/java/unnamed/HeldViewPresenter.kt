/*
 * Sets up a row holder at construction: hides the icon, clears its resource and subtitle, shows a
 * fixed string title, and binds the held view.
 */
package unnamed

internal class HeldViewPresenter(viewHolder: RecyclerViewHolder) :
    ItemHost {

    override val binder = HeldViewBinder.from(viewHolder.heldView)

    init {
        viewHolder.setIconVisible(false)
        viewHolder.setTitleVisible(true)
        viewHolder.setIconResource(0)
        viewHolder.setTitle(viewHolder.heldView.resources.getString(HeldViewStrings.title))
        viewHolder.setSubtitle(null)
    }
}
