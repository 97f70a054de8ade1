/*
 * Binds ListItem.ImageResource items into ImageView rows. A holder wraps a view inflated from
 * list_item_image, and each bind sets the image, the adjust-view-bounds flag, an optional
 * background color and an optional top margin.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

class ImageItemAdapter() : BaseListAdapter<ListItem.ImageResource, ImageItemAdapter.ImageViewHolder>(ListItem.ImageResource::class.java) {

    override fun onCreateViewHolder(parent: ViewGroup) : ImageViewHolder {
        val imageView = DeviceUtils.inflate(parent, R.layout.list_item_image)
        return ImageViewHolder(imageView)
    }

    override fun bind(viewHolder: ImageViewHolder, item: ListItem.ImageResource, releaseCompletable: CompletableAction) {
        // The cast requires the inflated layout's root to be an ImageView; otherwise it throws
        // ClassCastException.
        val imageView = viewHolder.itemView as ImageView
        imageView.setImageResource(item.getSrc())
        imageView.setAdjustViewBounds(item.isAdjustViewBounds())
        // The value is resolved as a color resource id; with no background color the view's
        // current background is left unchanged.
        item.getBackgroundColor()?.let { backgroundColor ->
            imageView.setBackgroundColor(
                ContextCompat.getColor(imageView.getContext(), backgroundColor.toInt())
            )
        }

        // The margin is applied only when positive; with zero or less the view keeps its existing
        // margin.
        if (item.getTopMargin() > 0) {
            DeviceUtils.setTopMargin(viewHolder.itemView, item.getTopMargin())
        }
    }

    class ImageViewHolder(view: View) : RecyclerView.ViewHolder(view), HeldViewHolder {

        override fun getHeldView(): View {
            return itemView
        }
    }

}
