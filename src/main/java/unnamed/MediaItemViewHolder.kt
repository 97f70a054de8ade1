/*
 * Binds one swipeable media item into a video container inside a RecyclerView row and exposes that
 * container for autoplay. bindItem sets a position-based content description and a container
 * config built from the item's media entity, the card's tweet, the scribe association and the
 * caller's click listener. createClickAction builds click handlers that run a scribe listener from
 * the click listener factory, tagged with a one-based item position.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.twitter.media.av.autoplay.ui.VideoContainerHost

class MediaItemViewHolder(
    itemView: View,
    private val clickListenerFactory: ClickListenerFactory2,
    private val bindData: UnifiedCardBindData,
    private val scribeAssociation: ScribeAssociation2
) : RecyclerView.ViewHolder(itemView),
    AutoPlayable,
    ClickActionList.ActionFactory<SwipeableMedia.ClickData> {
    /**
     * Looked up once at construction, so the row layout must contain R.id.media_item.
     */
    private val videoContainerHost: VideoContainerHost = itemView.findViewById(R.id.media_item)

    private fun buildVideoContainerConfig(
        mediaEntity: ActionEntity,
        unifiedCardBindData: UnifiedCardBindData,
        listener: View.OnClickListener
    ): VideoContainerConfig {
        // The attachment pairs the media entity with the card's tweet as its source.
        val mediaData: TopicsEntity = MediaAttachment2.Builder()
            .setData<MediaAttachment2.Builder>(mediaEntity)
            .setSource<MediaAttachment2.Builder>(unifiedCardBindData.tweet)
            .build()

        // Uses the card media playback settings and a no-op callback, so only the supplied click
        // listener reacts to taps.
        return VideoContainerConfig.Builder()
            .withAttachment<VideoContainerConfig.Builder>(mediaData)
            .setEventLocation(EventLocationAttachment(scribeAssociation))
            .setPlaybackConfig<VideoContainerConfig.Builder?>(PlaybackConfigs.CARD_MEDIA)
            .setCallback<VideoContainerConfig.Builder?>(SharedObjects.noop)
            .setOnClickListener<VideoContainerConfig.Builder?>(listener)
            .build()
    }

    fun bindItem(item: SwipeableMediaItem, index: Int, itemCount: Int, listener: View.OnClickListener) {
        val resources = videoContainerHost.resources
        val mediaEntity = item.mediaEntity
        // Positions in the description are one-based: index 0 of 5 reads as item 1 of 5, followed
        // by the media description.
        videoContainerHost.contentDescription = resources.getString(
            R.string.media_item_content_description, index + 1, itemCount,
            mediaEntity.description
        )
        videoContainerHost.setVideoContainerConfig(
            buildVideoContainerConfig(
                mediaEntity,
                bindData,
                listener
            )
        )
    }

    override fun getAutoPlayableItem(): ItemViewHost {
        return videoContainerHost.autoPlayableItem
    }

    fun getSubscriptionToAttachment(): io.reactivex.Observable<SurfaceController> {
        return videoContainerHost.subscriptionToAttachment
    }

    override fun createClickAction(data: SwipeableMedia.ClickData): (View, Int) -> Boolean {
        // data.position is zero-based; adding one gives the tracked item position, so position 2
        // is recorded as 3.
        val componentTracking = UcEventMetadata.Builder()
            .setItemPosition<UcEventMetadata.Builder>(data.position + 1)
        val scribeRunnable = clickListenerFactory.createClickListener(
            data.component.destination,
            ComponentType.SWIPEABLE_MEDIA,
            componentTracking
        )

        // The handler ignores the view and position, runs the scribe runnable and always returns
        // true to report the click as handled.
        return { _: View, _: Int ->
            scribeRunnable.run()
            true
        }
    }
}
