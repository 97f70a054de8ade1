package unnamed

import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.twitter.media.ui.fresco.FrescoMediaImageView
import com.twitter.media.ui.image.ScalingImageView

/**
 * A ViewHolder for a single media item of a swipeable media card.
 */
internal class MediaItemViewHolder2(
    view: View,
    private val clickListenerFactory: ClickListenerFactory2,
    private val bindData: UnifiedCardBindData,
    private val cardLogger: CardLogger
) : RecyclerView.ViewHolder(view), ItemActions.ActionFactory<MediaCarousel.Item> {
    private val mediaImageView: FrescoMediaImageView = view.findViewById(R.id.media_item)

    init {
        // Border color comes from a theme attribute, so it follows the active theme.
        mediaImageView.setImageType("card")
        val context = view.context
        mediaImageView.setBorder(
            ColorResolver2.resolveColor(context, AttrIdentifier.mediaBorderColor),
            mediaImageView.resources.getDimensionPixelOffset(DimenIdentifier.mediaBorderWidth)
        )
    }

    /**
     * Sets the media image and the corresponding content description and click listener.
     *
     * @param mediaItem the media model
     * @param position the position of the media item in the list
     * @param imagesListSize the size of the list of media items
     * @param clickListener the click listener for the media item
     */
    fun bindItem(mediaItem: SwipeableMediaItem, position: Int, imagesListSize: Int, clickListener: View.OnClickListener, scaleType: ScalingImageView.ScaleType) {
        val resources = mediaImageView.resources
        val mediaEntity = mediaItem.mediaEntity()
        // Position is shown one-based, so the first item reads "1 of imagesListSize".
        mediaImageView.setContentDescription(
            resources.getString(
                StringIdentifier.mediaItemDescription,
                (position + 1).toInt(),
                imagesListSize.toInt(),
                mediaEntity.altText
            )
        )
        // A card-level aspect ratio overrides the image's own ratio, so items bound with the same
        // card data share one shape.
        mediaImageView.aspectRatio = bindData.aspectRatio
            ?: mediaEntity.originalInfo.size.aspectRatio()
        mediaImageView.setScaleType(scaleType)
        // The theme's media background color is passed as the fallback.
        mediaImageView.setBackgroundColor(
            MediaColorUtils.getBackgroundColor(
                mediaEntity,
                ContextCompat.getColor(
                    mediaImageView.context,
                    ColorIdentifier.mediaBackground
                )
            )
        )
        mediaImageView.setImageRequest(ImageMapper.toImageRequest(mediaEntity))
        // The listener goes on the whole item view, not only the image.
        itemView.setOnClickListener(clickListener)
    }

    override fun createAction(item: MediaCarousel.Item): Function2<View, Int, Boolean> {
        // One-based position, matching the position logged in logMediaItemClick.
        val eventNamespaceBuilder = ClickEventDetails.Builder().setPosition(item.index() + 1)
        val clickListener = clickListenerFactory.create(
            item.content().destination(),
            ComponentType.SWIPEABLE_MEDIA,
            eventNamespaceBuilder
        ) { logMediaItemClick(item) }
        // Returns true so the click counts as handled; the view and position arguments are
        // ignored.
        return { _: View, _: Int ->
            clickListener.run()
            true
        }
    }

    /**
     * Logs the click with a one-based position; the third argument is always null.
     */
    private fun logMediaItemClick(item: MediaCarousel.Item) {
        cardLogger.log(
            "media_item_click",
            bindData.getScribeElement(),
            null,
            ScribeItemDetails.Builder().setPosition(item.index() + 1).build()
        )
    }
}
