/*
 * Wraps a container view group, looking up its icon, message and title children once and exposing
 * a setter for each, plus one for the container's visibility. Instances come only from FACTORY,
 * because the constructor is private.
 */
package unnamed

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

/**
 * View holder for a view that contains an image, title, and message.
 */
internal class EmptyStateViewHolder private constructor(private val container: ViewGroup) : ViewHost2<ViewGroup> {
    /**
     * These lookups run at construction, so the container must already hold views with these ids.
     */
    private val icon: ImageView = container.findViewById<ImageView>(EmptyStateViewIds.icon)
    private val messageView: TextView = container.findViewById<TextView>(EmptyStateViewIds.message)
    private val titleView: TextView = container.findViewById<TextView>(EmptyStateViewIds.title)

    fun setIcon(iconResId: Int) {
        this.icon.setImageResource(iconResId)
    }

    fun setMessage(message: String) {
        this.messageView.setText(message)
    }

    fun setTitle(title: String) {
        this.titleView.setText(title)
    }

    fun setVisible(visible: Boolean) {
        // 0 and 8 are View.VISIBLE and View.GONE, so hiding also removes the container from
        // layout.
        container.setVisibility(if (visible) 0 else 8)
    }

    companion object {
        @JvmField
        val FACTORY: Mapper2<ViewGroup, EmptyStateViewHolder> =
            Mapper2 { group -> create(group) }

        private fun create(container: ViewGroup): EmptyStateViewHolder {
            return EmptyStateViewHolder(container)
        }
    }
}
