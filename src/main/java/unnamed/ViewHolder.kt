package unnamed

import android.view.View

/** [HeldViewHolder2] that holds a content [View]. */
open class ViewHolder protected constructor(contentView: View) : HeldViewHolder2 {
    /** The [ViewModelBinder] attached to this holder, if any. */
    var listener: ViewModelBinder? = null

    /**
     * Set once at construction, so it always returns the view the holder was built with.
     */
    private val heldView: View =
        contentView

    override fun getHeldView(): View = heldView
}
