/*
 * Binds rich text list rows into a layout with a main text, a detail text and a leading icon. The
 * bind method first reduces a SubtaskEntry or ActionEntry to a private DataHolder and returns
 * early for any other entry. It then sets both texts through the TextViewBinder and adjusts the
 * main text's top constraint. When an icon is present, it tints and positions that icon according
 * to SubtaskStyle. createViewHolder inflates the row layout, and RichTextItemViewHolder looks up
 * the views in it once per holder.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

abstract class RichTextItemBinder<T : RichTextEntry>(
    typeClass: Class<T>,
    private val richTextProcessor: TextViewBinder,
) : BaseListAdapter<T, RichTextItemBinder.RichTextItemViewHolder>(typeClass) {

    override fun bind(viewHolder: RichTextItemViewHolder, item: T, releaseCompletable: ReleaseCompletable) {
        // For a subtask without primary text, a range built from its link URL is used instead; if
        // the URL is null too, the primary text stays null.
        val dataHolder = when (item) {
            is RichTextEntry.SubtaskEntry -> with(item) {
                DataHolder(
                    content.primaryText ?: content.link.url?.let { BoundedRange.Builder().setUrl(it).build() },
                    content.secondaryText,
                    content.icon,
                    style,
                )
            }
            is RichTextEntry.ActionEntry -> with(item) {
                DataHolder(
                    content.primaryText,
                    content.secondaryText,
                    content.icon,
                    style,
                )
            }
            else -> null
        } ?: return
        // Reused holders may carry a listener from an earlier item, so it is cleared before
        // binding.
        viewHolder.itemView.setOnClickListener(null)
        richTextProcessor.bindView(viewHolder.itemText, dataHolder.primaryText)
        richTextProcessor.bindView(viewHolder.detailText, dataHolder.secondaryText)
        // The item text is tied to the parent only when there is no detail text below it.
        viewHolder.itemText.layoutParams = (viewHolder.itemText.layoutParams as ConstraintLayout.LayoutParams).apply {
            // This runs on every bind, so a recycled holder never keeps the previous item's
            // constraint.
            topToTop = if (dataHolder.secondaryText == null) ConstraintLayout.LayoutParams.PARENT_ID else ConstraintLayout.LayoutParams.UNSET
        }
        dataHolder.icon?.let { icon ->
            val resource = getViewResourceProvider(viewHolder.leadingIcon)
            // BulletList uses iconColorOnBullet for the glyph, over an iconPrimary background
            // tinted with iconColor, and unsets k. Other styles use iconColor with no background
            // and tie k to the parent.
            val iconProperties = if (dataHolder.style == SubtaskStyle.BulletList) {
                val layoutParams = (viewHolder.leadingIcon.layoutParams as ConstraintLayout.LayoutParams).apply { k = ConstraintLayout.LayoutParams.UNSET }
                IconProperties(
                    ColorRes.iconColorOnBullet,
                    AttrResolver.createDrawable(resource.getDrawable(IconResIds.iconPrimary), resource.getColorFromAttrRes(ColorRes.iconColor)),
                    layoutParams,
                )
            } else {
                val layoutParams = (viewHolder.leadingIcon.layoutParams as ConstraintLayout.LayoutParams).apply { k = ConstraintLayout.LayoutParams.PARENT_ID }
                IconProperties(ColorRes.iconColor, null, layoutParams)
            }
            // Destructuring follows the IconProperties field order: tint attribute, background,
            // then layout params.
            val (iconStatus, iconBackground, iconLayoutParams) = iconProperties
            // The entry's own drawable is tinted with the color resolved from the chosen
            // attribute.
            val iconDrawable = AttrResolver.createDrawable(resource.getDrawable(icon.drawableRes), resource.getColorFromAttrRes(iconStatus))
            viewHolder.leadingIcon.setImageDrawable(iconDrawable)
            viewHolder.leadingIcon.background = iconBackground
            viewHolder.leadingIcon.layoutParams = iconLayoutParams
        }
    }

    override fun createViewHolder(parent: ViewGroup): RichTextItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.rich_text_list_item, parent, false)
        return RichTextItemViewHolder(view)
    }

    /**
     * Common shape for both entry kinds, so the binding steps below do not depend on the entry
     * type.
     */
    private data class DataHolder(
        val primaryText: BoundedRange?,
        val secondaryText: BoundedRange?,
        val icon: HorizonIcon?,
        val style: SubtaskStyle,
    )

    private data class IconProperties(
        val drawableColorRes: Int,
        val backgroundDrawable: Drawable?,
        val layoutParams: ConstraintLayout.LayoutParams,
    )

    /**
     * Looks up the row's views by ID once at creation; getHeldView returns the row's root view.
     */
    class RichTextItemViewHolder(view: View) : RecyclerView.ViewHolder(view), HeldViewHolder {
        val itemText: TextView = view.findViewById(R.id.item_text)
        val detailText: TextView = view.findViewById(R.id.item_detail_text)
        val leadingIcon: ImageView = view.findViewById(R.id.leading_icon)
        val rightChevron: ImageView = view.findViewById(R.id.right_chevron)

        override fun getHeldView(): View = itemView
    }
}
