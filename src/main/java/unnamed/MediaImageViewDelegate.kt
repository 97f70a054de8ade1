/*
 * Binds URL image list items to a FrescoMediaImageView inflated from tco_media_image_view.
 * createViewHolder inflates the view. bindViewHolder loads the item's URL and then applies the
 * optional background color resource, scale type and top margin. A null optional field, or a top
 * margin of zero or less, leaves the view's current setting as it is.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.twitter.media.ui.fresco.FrescoMediaImageView

class MediaImageViewDelegate :
    BaseListAdapter<ListItem.UrlImage, MediaImageViewDelegate.MediaImageViewHolder>(ListItem.UrlImage::class.java) {

    /**
     * The cast expects the inflated layout's root to be a FrescoMediaImageView; inside with, that
     * view and its context are the receiver.
     */
    override fun bindViewHolder(
        viewHolder: MediaImageViewHolder,
        item: ListItem.UrlImage,
        releaseCompletable: ReleaseCompletable,
    ) = with(viewHolder.itemView as FrescoMediaImageView) {
        loadImage(ImageRequest.fromUrl(item.url))

        item.backgroundColor?.let {
            setBackgroundColor(ContextCompat.getColor(context, it))
        }

        item.scaleType?.also {
            setScaleType(it)
        }

        if (item.topMargin > 0) {
            viewHolder.itemView.setTopMargin(item.topMargin)
        }
    }

    override fun createViewHolder(parent: ViewGroup) =
        MediaImageViewHolder(parent.inflate(R.layout.tco_media_image_view))

    class MediaImageViewHolder(view: View) : RecyclerView.ViewHolder(view), HeldViewHolder2 {
        override fun getHeldView(): View = itemView
    }
}
