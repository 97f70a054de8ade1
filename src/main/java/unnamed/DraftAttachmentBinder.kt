/*
 * Binds a DraftState to one draft row: its text, attachment preview with badges, self-thread count
 * and error line. State goes in through setState, passes the watcher keyed on draftItem and
 * reaches bind, which runs the four bind steps. events merges plain taps on the attachment
 * container with throttled taps on the whole row. Before the first bind, init hides every
 * attachment view.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.util.TypedValue.COMPLEX_UNIT_PX
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.twitter.media.ui.fresco.FrescoMediaImageView
import com.twitter.media.ui.image.VideoDurationView

/**
 * Encapsulates the draft item's attachment views/visibility and their states
 */
internal class DraftAttachmentBinder(private val rootView: View, private val resourceProvider: ResourceProvider) : ViewDelegate<DraftState, DraftEvent, Nothing> {
    private val attachmentLayout: ViewGroup = rootView.findViewById(R.id.attachment_layout)
    private val attachment: FrescoMediaImageView = rootView.findViewById(R.id.attachment)
    private val attachmentPoll: ImageView = rootView.findViewById(R.id.attachment_poll)
    private val draftText = rootView.findViewById<TextView>(R.id.draft_text)
    private val selfThreadCount: TextView = rootView.findViewById(R.id.self_thread_count)
    private val gifBadge: View = rootView.findViewById(R.id.gif_badge)
    private val stickerBadge: View = rootView.findViewById(R.id.sticker_badge)
    private val videoDuration: VideoDurationView = rootView.findViewById(R.id.video_duration)
    private val selfThreadErrorView: TextView = rootView.findViewById(R.id.self_thread_error_state)
    private val playIcon: View = rootView.findViewById(R.id.play_icon_view)
    /**
     * Lazy, so the feature flag is read on first use and then kept for this binder's life.
     */
    private val playIconFlag: Lazy<Boolean> = lazy { PlayIconFeature.isEnabled() }

    init {
        listOf(attachment, attachmentPoll, playIcon, gifBadge, stickerBadge, videoDuration, attachmentLayout).forEach {
            it.visibility = GONE
        }
    }

    /**
     * Keyed on DraftState::draftItem; the block binds that item.
     */
    private val stateObservable: StateWatcher<DraftState> = watch {
        distinct(DraftState::draftItem) { bind(draftItem) }
    }

    /**
     * Taps on the attachment container are attachment clicks; taps elsewhere on the root view are
     * draft clicks, through the throttled helper.
     */
    override fun events(): io.reactivex.Observable<DraftEvent> = io.reactivex.Observable.merge(
        RxViewUtils.attain(attachmentLayout).map { DraftEvent.AttachmentClicked },
        RxViewUtils.attainThrottled(rootView).map { DraftEvent.DraftClicked }
    )

    override fun onViewState(vi: DraftState) = setState(vi)

    fun setState(state: DraftState) {
        stateObservable.update(state)
    }

    private fun shouldShowPlayIcon() = playIconFlag.value

    private fun bind(draft: Draft) {
        bindText(draft)
        bindAttachment(draft)
        bindSelfThreadCount(draft)
        bindError(draft)
    }

    /**
     * Badges are reset first, so a reused row never keeps a badge from the draft it showed before.
     */
    private fun bindAttachment(draft: Draft) {
        listOf(playIcon, gifBadge, stickerBadge, videoDuration, attachmentPoll).forEach { it.visibility = GONE }
        val currentAttachment = draft.attachment
        if (currentAttachment != null) {
            attachmentLayout.visibility = VISIBLE
            attachment.visibility = VISIBLE
            val imageRequestBuilder = currentAttachment.getImageRequestBuilder()
            imageRequestBuilder?.let { attachment.setImageRequest(it) }
        }

        // A non-null attachment of a type not listed here keeps the container and image visible
        // with no badge.
        when (val draftAttachment: DraftAttachment? = draft.attachment) {
            is AnimatedGifRequest -> {
                if (shouldShowPlayIcon()) {
                    playIcon.visibility = VISIBLE
                } else {
                    gifBadge.visibility = VISIBLE
                }
            }
            is VideoItem -> {
                // With the play icon on, the duration label's background resource is cleared and
                // replaced by a rounded style: radius 10, no margins, colour duration_background.
                if (shouldShowPlayIcon()) {
                    playIcon.visibility = VISIBLE
                    videoDuration.setBackgroundResource(0)
                    val borderRadius: Float = 10f
                    val horizontalMargin: Float = 0f
                    val verticalMargin: Float = 0f
                    val backgroundColor: Int = rootView.resources.getColor(R.color.duration_background)
                    videoDuration.setBackgroundStyle(borderRadius, horizontalMargin, verticalMargin, backgroundColor)
                }
                videoDuration.setDuration(draftAttachment.durationMillis)
                videoDuration.visibility = VISIBLE
            }
            is ImageWithStickers -> {
                // The sticker badge is shown only when the image really has stickers.
                val visibility = if (!draftAttachment.getHasStickers()) GONE else VISIBLE
                stickerBadge.visibility = visibility
            }
            // This case hides the image and shows the poll icon inside the container instead.
            EmptyKeySerializer -> {
                attachment.visibility = GONE
                attachmentLayout.visibility = VISIBLE
                attachmentPoll.visibility = VISIBLE
            }
            null -> {
                attachmentLayout.visibility = GONE
                attachment.visibility = GONE
            }
        }
    }

    /**
     * The error icon is scaled to the self_thread_error_icon_size dimension and tinted with
     * Color.TRANSPARENT; the !! throws if the provider returns no drawable.
     */
    private fun bindError(draft: Draft) {
        if (draft.isInErrorState) {
            selfThreadErrorView.setText(R.string.self_thread_error)
            selfThreadErrorView.visibility = VISIBLE
            val leftIcon = resourceProvider.getDrawable(R.drawable.ic_error)
            val iconDimen =
                rootView.context.resources.getDimensionPixelSize(R.dimen.self_thread_error_icon_size)
            val tintColor = Color.TRANSPARENT
            val modifiedLeftIcon = scaleAndTintDrawable(leftIcon!!, iconDimen, tintColor)
            selfThreadErrorView.setCompoundDrawables(modifiedLeftIcon, null, null, null)
        } else {
            selfThreadErrorView.visibility = GONE
        }
    }

    private fun bindSelfThreadCount(draft: Draft) {
        if (draft.hasSelfThreadInfo()) {
            selfThreadCount.text =
                rootView.context.getString(R.string.self_thread_count, draft.getSelfThreadCount())
            selfThreadCount.visibility = VISIBLE
        } else {
            selfThreadCount.visibility = GONE
        }
    }

    /**
     * The text size is reset on every bind. Empty status text is replaced by a placeholder chosen
     * by attachment type, for example drafts_empty_video for a VideoItem, and uses a separate
     * colour attribute.
     */
    private fun bindText(draft: Draft) {
        draftText.setTextSize(COMPLEX_UNIT_PX, TextSizes.draftTextSize())
        val context: Context = rootView.context
        if (TextUtil.isEmpty(draft.statusText)) {
            val draftAttachment = draft.attachment
            val emptyDraftText = when (draftAttachment) {
                is AnimatedGifRequest -> context.getString(R.string.drafts_empty_gif)
                is VideoItem -> context.getString(R.string.drafts_empty_video)
                is ImageWithStickers -> context.getString(R.string.drafts_empty_sticker)
                else -> context.getString(R.string.drafts_empty)
            }
            draftText.text = emptyDraftText
            val emptyDraftTextColorId =
                ColorResolver.resolve(context, R.attr.emptyDraftTextColor)
            draftText.setTextColor(emptyDraftTextColorId)
        } else {
            draftText.text = draft.statusText
            val textColorId =
                ColorResolver.resolve(context, R.attr.draftTextColor)
            draftText.setTextColor(textColorId)
        }
    }
}
