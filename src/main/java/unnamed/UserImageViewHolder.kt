/*
 * Badge controller whose show and hide calls do nothing, with a static factory that builds one
 * from a container ViewGroup.
 */
package unnamed

import android.view.ViewGroup

open class UserImageViewHolder(userImageViewContainer: ViewGroup) : UserImageBadgeController(userImageViewContainer) {
    override fun showSpaceBadge() {
        /* No Op */
    }
    override fun hideBadge() {
        /* No Op */
    }

    companion object {
        @JvmField
        val creator: InstanceFactory<ViewGroup, UserImageViewHolder> = InstanceFactory { container ->
            UserImageViewHolder(
                container
            )
        }
    }
}
