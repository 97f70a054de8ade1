/*
 * Holds the views of one direct-message row, looking them up once from the parent, with attachment
 * views found under attachmentsView and map views under mapContainer. updateVisibility chooses
 * which attachment view shows for a given type. bindTweet renders a tweet attachment by pushing a
 * view state into a private TweetViewViewModel. The binder that connects that view model to the
 * held view tree is built lazily on the first bindTweet call and reused after that, unless
 * setViewBinder replaces or clears it.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.gms.maps.MapView
import com.twitter.dm.widget.DMSafeEmojiTextView
import com.twitter.library.av.DMVideoThumbnailView
import com.twitter.media.av.autoplay.ui.VideoContainerHost
import com.twitter.media.ui.fresco.FrescoMediaImageView
import com.twitter.media.ui.image.MediaImageView
import com.twitter.tweetview.core.TweetView
import com.twitter.tweetview.core.TweetViewViewModel
import com.twitter.ui.widget.RoundedRectViewMask

class DmMessageViewHolder(
    parent: ViewGroup,
    private val viewBinderMappings: Map<ViewBinderKey, ViewBinder7<*, *>>,
    private val viewProcessor: ViewEventListener
) : HeldViewHolder {

    /**
     * Every other lookup starts from this view, so the parent must contain the dm_message_view id.
     */
    private val itemView: ViewGroup = parent.findViewById(DmMessageIds.dm_message_view)
    val bubbleView: View = itemView.findViewById(DmMessageIds.bubble)
    val contentTextView: DMSafeEmojiTextView = itemView.findViewById(DmMessageIds.content)
    /**
     * Declared nullable, unlike most lookups here, so callers must handle its absence.
     */
    val metaView: View? = itemView.findViewById(DmMessageIds.meta)
    val attachmentsView: View = itemView.findViewById(DmMessageIds.attachments)
    val mediaImageView: FrescoMediaImageView = attachmentsView.findViewById(DmMessageIds.media_image)
    val videoThumbnailView: DMVideoThumbnailView = attachmentsView.findViewById(DmMessageIds.video_thumbnail)
    val gifThumbnailView: VideoContainerHost = attachmentsView.findViewById(DmMessageIds.gif_thumbnail)
    val nativeCardView: ViewGroup = attachmentsView.findViewById(DmMessageIds.dm_native_card)
    val quoteTweetView: TweetView = attachmentsView.findViewById(DmMessageIds.quote_tweet)
    val stickerView: MediaImageView = attachmentsView.findViewById(DmMessageIds.sticker)
    private val mapContainer: ViewGroup = itemView.findViewById(DmIds.map_container)
    private val mapTitleView: TextView = mapContainer.findViewById(DmIds.map_title)
    private val mapDescriptionView: TextView = mapContainer.findViewById(DmIds.map_description)
    val roundedMask: RoundedRectViewMask? = itemView.findViewById(DmMessageIds.rounded_mask)
    private val mapView: MapView = mapContainer.findViewById(DmIds.map_view)
    private val tweetViewModel = TweetViewViewModel()
    /**
     * A single-entry map built once, so every bind hands the binder the same tweetViewModel
     * instance under the TweetViewViewModel key.
     */
    private val viewModelMap = mapOf(Pair(ViewModelKey(TweetViewViewModel::class.java), tweetViewModel))
    val fleetView: PendingTextController

    override val heldView: View
        get() = itemView

    private var viewBinder: ViewModelBinder? = null

    init {
        // Emoji setup and disabling map clicks run once per holder, not once per bind.
        contentTextView.applyEmoji()
        mapView.isClickable = false
        // The fleet controller drives the visibility of the secondary view inside the attachments
        // container.
        fleetView = PendingTextController(ViewVisibilityController(attachmentsView.findViewById(ResourceIds71.SECONDARY_VIEW_ID)))
    }

    /**
     * Returns the cached binder, or builds one over heldView from the mappings and caches it. Only
     * the releaseCompletable passed on creation goes to ViewTreeBinder.create; later calls reuse
     * that binder.
     */
    private fun getOrCreateBinder(releaseCompletable: CompletableAction): ViewModelBinder {
        // A local copy is needed because a mutable property cannot be smart-cast to non-null for
        // the return.
        var viewBinder = viewBinder
        if (viewBinder == null) {
            viewBinder = ViewTreeBinder.create(viewBinderMappings, releaseCompletable, viewProcessor = viewProcessor).createBinder(heldView)
            setViewBinder(viewBinder)
        }
        return viewBinder
    }

    /**
     * Passing null drops the cached binder, so the next bindTweet builds a fresh one.
     */
    fun setViewBinder(binder: ViewModelBinder?) {
        viewBinder = binder
    }

    /**
     * Null counts as NONE. The container shows for every type except NONE and UNKNOWN, and at most
     * one of the six child views is visible. For example, STICKER shows attachmentsView and
     * stickerView and hides the other five, while FLEET shows the container with all six hidden.
     */
    fun updateVisibility(q: MessageAttachmentType?) {
        var q = q
        if (q == null) {
            q = MessageAttachmentType.NONE
        }
        val isSupportedAttachment = q !== MessageAttachmentType.NONE && q !== MessageAttachmentType.UNKNOWN
        attachmentsView.visibility = if (isSupportedAttachment) View.VISIBLE else View.GONE

        // Any type other than FLEET clears the fleet controller's content.
        if (q !== MessageAttachmentType.FLEET) {
            fleetView.clear()
        }

        stickerView.visibility = if (q === MessageAttachmentType.STICKER) View.VISIBLE else View.GONE
        gifThumbnailView.visibility = if (q === MessageAttachmentType.GIF) View.VISIBLE else View.GONE
        mediaImageView.visibility = if (q === MessageAttachmentType.PHOTO) View.VISIBLE else View.GONE
        videoThumbnailView.visibility = if (q === MessageAttachmentType.VIDEO) View.VISIBLE else View.GONE
        quoteTweetView.visibility = if (q === MessageAttachmentType.TWEET) View.VISIBLE else View.GONE
        nativeCardView.visibility = if (q === MessageAttachmentType.CARD) View.VISIBLE else View.GONE
    }

    fun bindTweet(tweet: Tweet2, releaseCompletable: CompletableAction) {
        // The state always expands media, overrides sensitive-media display and enables quote
        // tweets.
        val viewState = TweetViewViewState.Builder().apply {
            setTweet(tweet)
            setAlwaysExpandMedia(true)
            setDisplaySensitiveMediaOverride(true)
            setShowQuoteTweetEnabled(true)

            // Rebuilt from the builder's existing renderFormatParameters with no further settings.
            setRenderFormatParameters(
                DispatcherHolder.Builder(renderFormatParameters)
                    .build()
            )
        }.build()

        // Binding comes before emitViewState, so the state is pushed after the view tree is
        // connected to tweetViewModel.
        getOrCreateBinder(releaseCompletable).bind(viewModelMap, releaseCompletable)

        tweetViewModel.emitViewState(viewState)
    }
}
