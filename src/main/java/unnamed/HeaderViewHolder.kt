/*
 * Wraps a header container and looks up its avatar, message and title views once, at construction.
 * It exposes setters for those views and for the container's visibility. Instances come only from
 * the FACTORY mapper, because the constructor is private.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

class HeaderViewHolder private constructor(private val container: ViewGroup) :
    ViewHost2<ViewGroup> {
    /**
     * The view types are declared non-null, so a container that lacks any of these ids fails here,
     * at construction.
     */
    private val avatarView: ImageView = container.findViewById(R.id.avatar)
    private val messageView: TextView = container.findViewById(R.id.message)
    private val titleView: TextView = container.findViewById(R.id.title)

    fun setAvatarResource(resId: Int) {
        avatarView.setImageResource(resId)
    }

    fun setMessage(message: String) {
        messageView.text = message
    }

    fun setTitle(title: String) {
        titleView.text = title
    }

    fun setVisible(visible: Boolean) {
        // Passing false uses GONE, so the hidden header takes no layout space.
        container.visibility = if (visible) View.VISIBLE else View.GONE
    }

    companion object {
        @JvmField
        val FACTORY: Mapper2<ViewGroup, HeaderViewHolder> =
            Mapper2 { obj: ViewGroup -> create(obj) }

        private fun create(container: ViewGroup): HeaderViewHolder {
            return HeaderViewHolder(container)
        }
    }
}
