package unnamed

import android.view.View

/**
 * Maps a [View] to an [HeldViewHolder2].
 */
class ContainerViewHolder(private val containerView: View) : HeldViewHolder2{
    /**
     * Looked up once at construction; fails then if containerView has no ID_PRIMARY child.
     */
    private val heldView: View = containerView.findViewById(ResourceIdsA.ID_PRIMARY)

    override fun getHeldView(): View = heldView
}
