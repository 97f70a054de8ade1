/*
 * Holds the RecyclerView view holders for the app icon list. Each subclass looks up its child
 * views by id once, at construction, so binding code reads fields instead of searching the view
 * tree. The sealed base lets a when over holder types be checked for completeness. The
 * AppIconViews interface lets icon rows and dated icon rows share binding of the image and
 * selector.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

sealed class AppIconViewHolderBase(itemView: View): RecyclerView.ViewHolder(itemView) {
    class IconViewHolder(root: View) : AppIconViewHolderBase(root), AppIconViews {
        override val iconImageView: ImageView = root.findViewById(R.id.app_icon_image_view)
        override val iconSelectorView: ImageView = root.findViewById(R.id.app_icon_selector)
    }
    class ValidUntilViewHolder(root: View) : AppIconViewHolderBase(root), AppIconViews {
        override val iconImageView: ImageView = root.findViewById(R.id.app_icon_image_view)
        override val iconSelectorView: ImageView = root.findViewById(R.id.app_icon_selector)
        /**
         * Only this holder has the validity text view; its other two fields match IconViewHolder.
         */
        val validUntilView: TextView = root.findViewById(R.id.app_icon_valid_until)
    }

    class DescriptionViewHolder(root: View) : AppIconViewHolderBase(root) {
        val descriptionView: TextView = root.findViewById(R.id.app_icon_description)
    }

    class SectionViewHolder(root: View) : AppIconViewHolderBase(root) {
        val titleView: TextView = root.findViewById(R.id.app_icon_section_title)
        val subtitleView: TextView = root.findViewById(R.id.app_icon_section_subtitle)
    }

    interface AppIconViews {
        val iconImageView: ImageView
        val iconSelectorView: ImageView
    }
}
