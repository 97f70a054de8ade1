/*
 * Binds direct-message entries into DmMessageViewHolder rows. The host calls createViewHolder and
 * then bindItem for each entry. bindItem decides whether the entry groups with the entry found for
 * it by entryLookupManager, binds the attachment through bindContent, then linkifies the text and
 * sets padding, colors, long-press handling and visibility. applyTextRounding writes a
 * RoundingStrategy into roundingStrategyCache under the entry id, and createBubbleBackground reads
 * it back, so within a bind the rounding step must come before any background is built. Colors and
 * dimensions are resolved once at construction from the activity theme.
 */
package unnamed

import android.app.Activity
import android.content.res.Resources
import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import com.twitter.media.av.autoplay.ui.VideoContainerHost
import com.twitter.util.user.UserIdentifier

class MessageItemBinder(
    private val activity: Activity,
    private val owner: UserIdentifier,
    private val entryLookupManager: EntryLookupManager,
    private val clickHandler: MessageClickHandler,
    private val messageScribeManager: MessageImpressionLogger,
    private val linkClickListener: LinkClickListener,
    private val association: ScribeAssociation2,
    private val cardViewManager: CardViewManager,
    private val animatingMessageManager: MessageHighlighter,
    private val lastReadMarkerHandler: FirstItemTracker,
    private val ctaHandler: CtaHandler,
    private val mediaAttachmentRescaler: DimensionHelper,
    private val tweetDetailLauncher: TweetIntentBuilder,
    private val navigator: Navigator<*>,
    private val viewBinderMappings: Map<ViewBinderKey, ViewBinder7<*, *>>,
    private val viewProcessor: ViewEventListener
) : BaseItemBinder2<DMMessageEntry<*>, DmMessageViewHolder>(DMMessageEntry::class.java) {

    private val resources: Resources = activity.resources
    private val requestBuilder: ImageRequestBuilderProvider = ImageRequestBuilderProvider.create()
    private val roundingStrategyCache: RoundingStrategyCache<RoundingStrategy> = RoundingStrategyCache()
    /**
     * Corner radius in pixels, used for photo and video rounding and, truncated to Int, for text
     * rounding.
     */
    private val borderRadius: Float = resources.getDimension(DimenRes.bubbleCornerRadius)
    /**
     * Both horizontal paddings of a bubble together (padding × 2), passed to
     * getTextRoundingStrategy as the inset.
     */
    private val bubbleInset: Int = resources.getDimensionPixelSize(DimenRes.bubbleHorizontalPadding) * 2
    private val horizontalPadding: Int = resources.getDimensionPixelSize(DimenRes.messageHorizontalPadding)
    private val verticalPadding: Int = resources.getDimensionPixelSize(ButtonResources.messageSpacing)

    private val typeface: Typeface = TypefaceProvider.getInstance(activity).content
    private val timestampFormatter = ActivityHelper2(activity)

    private val emojiOnlyBubbleColor: Int = ResourceColors.getColor(resources, BubbleColors.emojiOnly, activity.theme)
    private val sendingBubbleColor: Int = ResourceColors.getColor(resources, ColorIds.sending, activity.theme)
    private val ownBubbleColor: Int = ResourceColors.getColor(resources, ColorIds.ownBubble, activity.theme)
    private val lastReadBubbleColor: Int = ResourceColors.getColor(resources, BubbleColors.lastRead, activity.theme)
    private val otherBubbleColor: Int = ColorResolver2.resolve(activity, ColorRes.otherBubble)

    /**
     * Size limit for the current user's media and text rounding; it starts at 0 and must be set to
     * a positive value before bindItem runs.
     */
    var ownMaxImageSize: Float = 0f
    /**
     * The same limit for other participants' entries, with the same positive precondition as
     * ownMaxImageSize.
     */
    var maxImageSize: Float = 0f
    var items: List<Participant> = emptyList()

    /**
     * An own entry whose id equals this value gets lastReadBubbleColor. The default 0 only matches
     * an entry whose id is 0.
     */
    var lastReadEntryId: Long = 0

    /**
     * Cancels the message highlight when the holder it was created for is unbound. It unregisters
     * itself on the first unbind callback it receives, matched or not, so it acts at most once.
     */
    inner class MessageItemBinderUnboundListener(private val holder: DmMessageViewHolder) : BaseUnboundListener<DMMessageEntry<*>>() {
        override fun onUnbound(binder: BaseItemBinder2<out DMMessageEntry<*>, HeldViewHolder2>, heldViewHolder: HeldViewHolder2) {
            if (heldViewHolder == holder) {
                animatingMessageManager.cancel()
            }
            removeUnboundListener(this)
        }
    }

    /**
     * Sets the CTA container's corner radius. The first flag is true only for a non-continuation
     * entry that is first in its series, and the second is the entry's grouped-with-next state.
     */
    private fun applyMaskCornerRadius(viewHolder: DmMessageViewHolder, entry: DMMessageEntry<*>, isFirstInSeries: Boolean) {
        val bubbleCornerRadius: BubbleBackground = BubbleCornerRadius(activity, !entry.isContinuation() && isFirstInSeries, entry.isGroupedWithNext())
        viewHolder.ctaContainer?.setCornerRadius(bubbleCornerRadius.getCornerRadius())
    }

    /**
     * Rebuilds the CTA row from scratch. The container is hidden and emptied first, so a recycled
     * holder never shows another entry's buttons. One impression is logged per CTA added, and the
     * container is shown again at the end even when the CTA list is empty.
     */
    private fun bindCtas(
        viewHolder: DmMessageViewHolder,
        entry: DmMessageEntry,
        isFirstInSeries: Boolean
    ) {
        viewHolder.ctaContainer?.setVisibility(View.GONE)
        viewHolder.ctaContainer?.removeAllViews()
        for (cta in entry.ctas()) {
            val ctaLayout = CtaLayout(activity)
            ctaLayout.setCtaLabel(cta.label)
            messageScribeManager.logCtaDmImpression(entry)
            ctaLayout.setCtaOnClickListener { ctaHandler.handleCta(cta) }
            viewHolder.ctaContainer?.addView(ctaLayout)
        }
        // Reads the rounding strategy cached by applyTextRounding, which bindItem runs before
        // calling this method.
        viewHolder.bubbleView.setBackground(createBubbleBackground(entry))
        viewHolder.bubbleView.setVisibility(View.VISIBLE)
        applyMaskCornerRadius(viewHolder, entry, isFirstInSeries)
        viewHolder.ctaContainer?.setVisibility(View.VISIBLE)
    }

    /**
     * Wraps the entry's card data (name, url, id and details) in a logger scoped to the scribe
     * association, so the caller can record card events.
     */
    private fun createPlatformCard(entry: DmMessageEntry): CardLogger {
        val platformCard = CardLoggerImpl(activity, association)
        val cardData = CardDataFactory.create(entry)
        platformCard.setCardDetails(
            cardData.getName(),
            cardData.getUrl(),
            cardData.getId(),
            CardDataHelper.getDetails(cardData)
        )
        return platformCard
    }

    /**
     * Picks the own-side or other-side bubble shape by ownership, using the rounding strategy
     * cached for this entry id. Called before applyTextRounding has run for an id, it gets
     * whatever the cache returns for a missing key.
     */
    private fun createBubbleBackground(entry: DMMessageEntry<*>): BubbleBackground {
        return if (entry.isOwnedBy(owner.id)) {
            OwnBubbleBackground(activity, roundingStrategyCache[entry.id])
        } else {
            OtherBubbleBackground(activity, roundingStrategyCache[entry.id])
        }
    }

    /**
     * Sets the content description of the attachment view that matches the attachment type, then
     * returns the spoken summary of the whole message. It reads the text already placed in
     * contentTextView, so it only reflects the message after bindItem has set that text.
     */
    fun buildAccessibilityText(
        viewHolder: DmMessageViewHolder,
        entry: DMMessageEntry<*>,
        senderName: String?
    ): CharSequence {
        val dateText: String =
            timestampFormatter.format(entry)
        // Every string choice below depends on this flag. Received messages name the sender, and
        // sent messages use the sent_dm variants without a name.
        val isOwnedByOther = !entry.isOwnedBy(owner.id)
        when (entry.attachment?.type) {
            // Four cases, checked in order. Alt text on a received photo gives sender plus alt
            // text; alt text on a sent photo gives alt text only; a received photo without alt
            // text gives sender only; otherwise the plain sent string is used.
            MediaType.PHOTO -> {
                // The cast assumes a PHOTO attachment is a MediaAttachment. Any other class throws
                // ClassCastException here.
                val altText = (entry.attachment as MediaAttachment).mediaEntity.altText
                viewHolder.photoView.setContentDescription(
                    when {
                        !altText.isNullOrEmpty() && isOwnedByOther -> resources.getString(
                            R.string.messages_image_alt_text_received_dm,
                            senderName,
                            altText
                        )

                        !(altText.isNullOrEmpty()) -> resources.getString(
                            R.string.messages_image_alt_text_sent_dm,
                            altText
                        )

                        isOwnedByOther -> resources.getString(
                            R.string.messages_image_received_dm,
                            senderName
                        )

                        else -> resources.getString(R.string.messages_image_sent_dm)
                    }
                )
            }
            MediaType.GIF ->                 viewHolder.gifThumbnailView.setContentDescription(
                if (isOwnedByOther) resources.getString(R.string.messages_gif_received_dm, senderName)
                else resources.getString(R.string.messages_gif_sent_dm)
            )
            MediaType.VIDEO ->                 viewHolder.videoThumbnailView.setContentDescription(
                if (isOwnedByOther) resources.getString(R.string.messages_video_received_dm, senderName)
                else resources.getString(R.string.messages_video_sent_dm)
            )
            // Card and quoted-tweet strings take no sender argument, unlike the photo, GIF, video
            // and sticker ones.
            MediaType.CARD ->                 viewHolder.cardContainer.setContentDescription(
                if (isOwnedByOther) resources.getString(R.string.messages_card_received_dm) else resources.getString(
                    R.string.messages_card_sent_dm
                )
            )
            MediaType.TWEET ->                 viewHolder.quoteTweetContainer.setContentDescription(
                if (isOwnedByOther) resources.getString(R.string.messages_quoted_tweet_received_dm) else resources.getString(
                    R.string.messages_quoted_tweet_sent_dm
                )
            )
            MediaType.STICKER ->                 viewHolder.stickerView.setContentDescription(
                if (isOwnedByOther) resources.getString(R.string.messages_sticker_received_dm, senderName) else resources.getString(
                    R.string.messages_sticker_sent_dm
                )
            )
            else -> Unit
        }

        // A null text is read as an empty message, so the format string still receives all its
        // arguments.
        val message = viewHolder.contentTextView.getText()?.toString() ?: ""
        // Only the received branch replaces a null sender name with an empty string. The media
        // branches above pass senderName through unchanged.
        return if (isOwnedByOther) {
            resources.getString(
                R.string.messages_content_received_dm,
                senderName ?: "",
                message,
                dateText
            )
        } else {
            resources.getString(
                R.string.messages_content_sent_dm,
                message,
                dateText
            )
        }
    }

    /**
     * The label passed with long-click events. Visible text wins over any attachment, so a photo
     * with a caption reports "text_bubble"; null means neither text nor a known attachment was
     * found.
     */
    fun getContentType(viewHolder: DmMessageViewHolder, entry: DMMessageEntry<*>): String? {
        return when {
            !viewHolder.contentTextView.getText().isNullOrEmpty() -> "text_bubble"
            entry.isPhoto() -> "photo"
            entry.isVideo() -> "video"
            entry.isGif() -> "gif"
            entry.isTweet() -> "tweet"
            entry.isCard() -> "card"
            else -> null
        }
    }

    /**
     * The main bind path. Its order matters: content first, then text, then rounding cache, then
     * padding and CTAs, then colors via the cache, then final visibility and highlight.
     */
    override fun bindItem(
        viewHolder: DmMessageViewHolder,
        item: DMMessageEntry<*>,
        releaseCompletable: CompletableAction
    ) {
        // Both size fields default to 0f, so binding before they are given positive values fails
        // here instead of laying out zero-size media.
        if (ownMaxImageSize <= 0f || maxImageSize <= 0f) {
            throw IllegalStateException("Max image size not calculated. Call `calculateMaxImageSize` prior to using this ItemBinder")
        }

        // withTail receives false only for card messages (see isCardMessage), and true for all
        // other entries.
        val entry = item.withTail(!isCardMessage(item))
        // Made visible up front so the attachment and CTA binding work on a shown bubble. The
        // final visibility is decided near the end of this method.
        viewHolder.bubbleView.setVisibility(View.VISIBLE)
        val content: Content = entry.getContent()

        // The lookup is keyed by this entry's own id. A null result makes both grouping flags fall
        // back to their ungrouped values.
        val previousEntry = entryLookupManager.lookup(entry.getId())
        val isGroupedWithPrevious = previousEntry is DMMessageEntry<*> &&
                shouldGroupWithNext(previousEntry, entry)
        // False only when the looked-up entry is deleted and grouped with this one. Example:
        // lookup returns null, so null == true is false and isFirstInSeries is true.
        val isFirstInSeries = !(previousEntry?.isDeleted() == true && isGroupedWithPrevious)

        bindContent(viewHolder, entry, isFirstInSeries, releaseCompletable)

        val text = content.getText()
        // Whitespace-only text counts as blank and hides the text view even though the linkified
        // result is non-empty.
        val isTextBlank = text.trim().isEmpty()
        // Reset on every bind because applyTextPadding later enlarges the size for emoji-only
        // entries, and a recycled view would otherwise keep that size.
        viewHolder.contentTextView.setTextSizeAll(TypedValue.COMPLEX_UNIT_PX, FontSizes.getMessageTextSize())
        viewHolder.contentTextView.setTypeface(typeface)

        val isOwnedByMe = entry.isOwnedBy(owner.id)

        // This color is used for links only. Own messages use the own text color, and received
        // ones use the themed received-link color.
        val textColor =
            if (isOwnedByMe) ContextCompat.getColor(
                activity,
                ColorIds.ownText
            )
            else ColorResolver2.resolve(activity, ColorRes.receivedLinkText)

        val built = MessageTextFormatter.forContent(content)
            .setLinkClickListener(linkClickListener)
            .setLinkColor(textColor)
            .setLinkifyUrls(true)
            .setOwnedByCurrentUser(isOwnedByMe)
            .setLinkifyMentions(true)
            .linkify()

        // Both conditions must hold: linkified output is non-empty and the raw text is not blank.
        val contentTextViewVisibility =
            if (built.isNotEmpty() && !isTextBlank) View.VISIBLE else View.GONE
        viewHolder.contentTextView.setText(built)
        viewHolder.contentTextView.setLinkTextColor(textColor)
        viewHolder.contentTextView.setVisibility(contentTextViewVisibility)

        // Must run before bindCtas and applyTextStyle, because both build backgrounds from the
        // strategy this call stores.
        applyTextRounding(viewHolder, entry, isFirstInSeries)
        updateMinimumWidth(viewHolder, entry)

        val isEmojiOnly = isEmojiOnly(entry)

        applyTextPadding(viewHolder, entry, isEmojiOnly)

        // Zero top padding lets a grouped message sit directly under the one before it; otherwise
        // verticalPadding separates them.
        val heldPaddingTop =
            if (isGroupedWithPrevious) 0
            else verticalPadding

        viewHolder.heldView.setPadding(horizontalPadding, heldPaddingTop, horizontalPadding, 0)

        // CTAs are only bound for received DmMessageEntry entries that are not emoji-only. Own or
        // emoji-only entries keep whatever the holder's CTA container already shows.
        if (!isEmojiOnly && entry is DmMessageEntry && !isOwnedByMe) {
            bindCtas(viewHolder, entry, isFirstInSeries)
        }

        viewHolder.contentTextView.setLinkifyMask(6)

        // Checked in order, so emoji-only wins over every other case. Example: an own entry whose
        // id equals lastReadEntryId and is not emoji-only gets lastReadBubbleColor.
        val bubbleBackgroundColor = when {
            isEmojiOnly -> emojiOnlyBubbleColor
            isOwnedByMe && entry.getId() == lastReadEntryId -> lastReadBubbleColor
            isOwnedByMe -> ownBubbleColor
            else -> otherBubbleColor
        }

        ViewUtils.setOnLongClickListener(viewHolder.bubbleView, View.OnLongClickListener {
            clickHandler.onLongClick(entry, getContentType(viewHolder, entry))
        })

        // The background and text color are applied to every message.
        applyTextStyle(viewHolder, entry, bubbleBackgroundColor)

        // Alpha 0 hides the bubble shape behind emoji-only text. Entry type 19 gets 128, about
        // half opacity, and all others are opaque. Emoji-only is tested first, so a type-19
        // emoji-only entry still gets 0.
        viewHolder.bubbleView
            .getBackground()
            .setAlpha(
                if (isEmojiOnly) 0
                else if (entry.type == 19) 128
                else 255
            )

        // This overrides the earlier VISIBLE settings. The bubble stays only if text is shown or
        // the entry has a read marker, so an attachment-only entry without a marker ends with its
        // bubble gone.
        viewHolder.bubbleView.setVisibility(
            if (built.isNotEmpty() && !isTextBlank || entry.hasReadMarker()) View.VISIBLE
            else View.GONE
        )

        // Starts the highlight when this entry is the one being highlighted. The listener cancels
        // it if this holder is unbound while the highlight may still be running.
        if (animatingMessageManager.matchesMessageId(entry.getMessageId())) {
            animatingMessageManager.startHighlight(viewHolder.heldView)
            addUnboundListener(MessageItemBinderUnboundListener(viewHolder))
        }
    }

    override fun createViewHolder(parent: ViewGroup): DmMessageViewHolder {
        return DmMessageViewHolder(
            parent,
            viewBinderMappings,
            viewProcessor
        )
    }

    /**
     * Colors the bubble with its own order of checks: received first, then a Message2 still
     * sending, then the last-read id, then own. Example: an own sending Message2 whose id equals
     * lastReadEntryId gets sendingBubbleColor. Unlike bindItem, it has no emoji-only case.
     */
    fun bindBubbleStyle(viewHolder: DmMessageViewHolder, entry: DMMessageEntry<*>) {
        val color =
            when {
                !entry.isOwnedBy(owner.id) -> otherBubbleColor
                (entry is Message2 && entry.getDeliveryStatus() ==
                        Message2.DeliveryStatus.SENDING) -> sendingBubbleColor

                entry.getId() == lastReadEntryId -> lastReadBubbleColor
                else -> ownBubbleColor
            }

        applyBubbleBackground(viewHolder, entry, createBubbleBackground(entry), color)
    }

    /**
     * Shows the holder's child views for the attachment type (null when there is none). Message2
     * entries stop after that step, so their attachments are never bound.
     */
    private fun bindContent(
        viewHolder: DmMessageViewHolder,
        entry: DMMessageEntry<*>,
        isFirstInSeries: Boolean,
        releaseCompletable: CompletableAction
    ) {
        val attachment = entry.getAttachment()
        viewHolder.updateVisibility(attachment?.type)

        if (entry is Message2) {
            return
        }

        // Attachment classes not listed are ignored, but a MediaAttachment whose type is not
        // photo, GIF or video throws IllegalArgumentException.
        when (attachment) {
            is MediaAttachment -> {
                when (attachment.type) {
                    MediaType.PHOTO -> bindPhotoAttachment(
                        viewHolder,
                        entry,
                        attachment,
                        isFirstInSeries
                    )
                    MediaType.GIF -> bindGifAttachment(viewHolder, entry, attachment)
                    MediaType.VIDEO -> bindVideoAttachment(
                        viewHolder,
                        entry,
                        attachment,
                        isFirstInSeries
                    )
                    else -> throw IllegalArgumentException("Invalid media type: ${attachment.type}")
                }
            }
            is CardAttachment -> bindCardAttachment(viewHolder, entry, attachment)
            is SyncedTweet -> bindTweetAttachment(
                viewHolder, entry, attachment,
                releaseCompletable, isFirstInSeries
            )
            is StickerAttachment -> bindStickerAttachment(viewHolder, attachment)
            is OtherAttachment -> bindOtherAttachment(viewHolder, entry, attachment)
            else -> return
        }

    }

    private fun bindOtherAttachment(
        viewHolder: DmMessageViewHolder,
        entry: DMMessageEntry<*>,
        otherAttachment: OtherAttachment
    ) {
        viewHolder.fleetView.bind(otherAttachment.data, entry.isOwnedBy(owner.id))
    }

    /**
     * Configures the GIF view as an autoplay video container scoped to the scribe association. It
     * also registers that view as the holder's video host, so the host is in place before the
     * config is applied.
     */
    private fun bindGifAttachment(
        viewHolder: DmMessageViewHolder,
        entry: DMMessageEntry<*>,
        attachment: MediaAttachment
    ) {
        val gifThumbnailView = viewHolder.gifThumbnailView
        val media = MediaEntityHelpers.Builder()
            .setEntity(attachment.mediaEntity)
            .build()
        val config = VideoContainerConfig.Builder()
            .setMedia(media)
            .setLocation(EventLocationAttachment(association))
            .setPlaybackKind(PlaybackKinds.GIF)
            .setScaleMode(SharedObjects.DEFAULT)
            .build()
        bindVideoHost(viewHolder, gifThumbnailView)

        viewHolder.gifThumbnailView.setVideoContainerConfig(config)

        ViewUtils.setOnLongClickListener(viewHolder.gifThumbnailView, View.OnLongClickListener {
            clickHandler.onLongClick(entry, getContentType(viewHolder, entry))
        })
    }

    /**
     * Photo binding has several steps: rounding, a placeholder drawable, a size rescale, an
     * optional alt-text badge, an authenticated image load, and tap and long-press handlers.
     */
    private fun bindPhotoAttachment(
        viewHolder: DmMessageViewHolder,
        entry: DMMessageEntry<*>,
        attachment: MediaAttachment,
        isFirstInSeries: Boolean
    ) {
        val isOwnedByMe = entry.isOwnedBy(owner.id)

        // The same corner rules as video, computed from ownership, series position and grouping
        // (see getBubbleRoundingStrategy).
        val roundingStrategy = getBubbleRoundingStrategy(
            isOwnedByMe, borderRadius, entry, isFirstInSeries
        )
        viewHolder.photoView.setRoundingStrategy(roundingStrategy)
        // The placeholder always uses the other-side bubble shape, whatever the ownership; only
        // its rounding strategy follows ownership.
        viewHolder.photoView.setDefaultDrawable(
            DrawableFactory.createDrawable(
                OtherBubbleBackground(activity, roundingStrategy),
                ColorResolver2.resolve(activity, ColorRes.mediaPlaceholder)
            )
        )

        val maxSize =
            if (isOwnedByMe) ownMaxImageSize
            else maxImageSize
        // The photo view is scaled to fit the owner-specific limit while keeping the original
        // aspect ratio.
        mediaAttachmentRescaler.rescaleImage(maxSize, viewHolder.photoView, attachment.originalSize.aspectRatio)

        val altText = attachment.mediaEntity.altText
        // The badge needs both the alt-text-on-by-default feature and non-empty alt text. It is
        // inflated again, with no parent, on every bind that qualifies.
        if (AltTextFeatures.isAltTextOnByDefaultEnabled() && !altText.isNullOrEmpty()) {
            val inflater = LayoutInflater.from(activity)
            val altTextBadgeView = inflater.inflate(R.layout.alt_text_badge, null)

            // This method is only reached for PHOTO attachments, so in practice this yields
            // "photo"; the other branches only matter if the routing in bindContent changes.
            val mediaType = when (attachment.type) {
                MediaType.PHOTO -> "photo"
                MediaType.GIF -> "animated_gif"
                MediaType.VIDEO -> "video"
                else -> ""
            }

            // The badge view is always attached when this block runs, but it only gets badge data
            // when the named feature switch is on; otherwise null is passed.
            val altTextBadge: AltTextBadge? = if (FeatureSwitches.get().isEnabled("android_expose_alt_text_enabled")) AltTextBadge(
                altText,
                EventComponentPrefix.of("messages", "thread", mediaType)
            ) else null

            viewHolder.photoView.setAltTextBadge(
                altTextBadgeView,
                resources.getDimensionPixelSize(DimenRes2.altTextBadgeMargin),
                altTextBadge
            )

            // The show event is logged on every qualifying bind, not once per message.
            Analytics.log(
                ClientEventLog(owner).withEventName(
                    EventName.fromParts("messages", "thread", mediaType, "alt_text_badge", "show")
                )
            )
        }

        // The request is built from the media URL and original size, then tagged with the owner
        // and marked as needing authentication before the photo view loads it.
        val imageRequestBuilder = (requestBuilder.createRequest(
            attachment.mediaUrl,
            attachment.originalSize
        ).setOwner(owner) as ImageRequest.Builder).setAuthenticationRequired(true) as ImageRequest.Builder
        viewHolder.photoView.load(imageRequestBuilder, true)
        viewHolder.photoView.setOnClickListener {
            val controlsConfig = ControlsConfig.forDirectMessage(
                attachment.mediaEntity,
                association
            ).build()
            navigator.navigate(controlsConfig)
        }
        ViewUtils.setOnLongClickListener(viewHolder.photoView, View.OnLongClickListener {
            clickHandler.onLongClick(entry, getContentType(viewHolder, entry))
        })
    }

    /**
     * Only card messages are rendered. A rebind happens only if the container is empty or holds a
     * view tagged with a different card id.
     */
    private fun bindCardAttachment(
        viewHolder: DmMessageViewHolder,
        entry: DMMessageEntry<*>,
        card: CardAttachment
    ) {
        if (isCardMessage(entry)) {
            if (needsAttachmentRebind(viewHolder, card)) {
                val cardView = cardViewManager.renderPreview(entry)
                // A null preview leaves the existing container content as it is. The show event
                // fires only when a new view is attached and the entry is a DmMessageEntry.
                if (cardView != null) {
                    cardView.setTag(card.cardId)
                    viewHolder.cardContainer.removeAllViews()
                    viewHolder.cardContainer.addView(cardView)
                    if (entry is DmMessageEntry) {
                        val platformCard = createPlatformCard(entry)
                        platformCard.scribe("show", "platform_card")
                    }
                }
            }
        }
    }

    /**
     * The view's aspect ratio comes from the sticker placement before the image request starts,
     * and the request is filed under the "stickers" category.
     */
    private fun bindStickerAttachment(
        viewHolder: DmMessageViewHolder,
        sticker: StickerAttachment
    ) {
        val metadata = sticker.metadata
        viewHolder.stickerView.setAspectRatio(metadata.placement.aspectRatio)
        viewHolder.stickerView.setImageRequest(
            ImageRequest
                .fromUrl(metadata.placement.image.url)
                .setCategory("stickers")
                .setTransformer(TeamTabsProvider(metadata.placement))
        )
    }

    /**
     * Logs a shared-tweet impression on every bind, binds the quoted tweet with the release
     * action, and picks the container background from ownership, grouping and series position.
     */
    private fun bindTweetAttachment(
        viewHolder: DmMessageViewHolder,
        entry: DMMessageEntry<*>,
        tweet: SyncedTweet,
        releaseCompletable: CompletableAction,
        isFirstInSeries: Boolean
    ) {
        messageScribeManager.logSharedTweetImpression(entry)
        val tweetData = tweet.userRef.rawTweet
        viewHolder.bindQuotedTweet(tweetData, releaseCompletable)
        val quoteTweetView: ViewGroup = viewHolder.quoteTweetContainer
        quoteTweetView.setBackgroundResource(
            getBubbleStyleRes(
                owner.id,
                entry,
                isFirstInSeries
            )
        )
        // An unavailable tweet is handed to clickHandler. Otherwise the click is logged and the
        // tweet detail opens for the referenced tweet id.
        quoteTweetView.setOnClickListener {
            val shouldExecuteClick = entry.isTweetUnavailable()
            if (shouldExecuteClick) {
                clickHandler.onClick(entry)
            } else {
                Analytics.log(ClientEventLog(owner).withEventNamespace("messages:thread::shared_tweet_dm:click"))

                tweetDetailLauncher
                    .withTweetId(tweet.userRef.tweetId)
                    .start()
            }
        }
        // A long press calls clickHandler.onClick, the same path a tap takes on an unavailable
        // tweet, not onLongClick.
        ViewUtils.setOnLongClickListener(quoteTweetView, View.OnLongClickListener {
            clickHandler.onClick(entry)
        })
    }

    /**
     * Mirrors photo binding for video: rounding, an owner-aware placeholder, rescale to the size
     * limit, media setup, and a tap that opens the gallery route for the media entity.
     */
    private fun bindVideoAttachment(
        viewHolder: DmMessageViewHolder,
        entry: DMMessageEntry<*>,
        attachment: MediaAttachment,
        isFirstInSeries: Boolean
    ) {
        val roundingStrategy = getBubbleRoundingStrategy(
            entry.isOwnedBy(owner.id),
            borderRadius,
            entry,
            isFirstInSeries
        )
        viewHolder.videoThumbnailView.setRoundingStrategy(roundingStrategy)

        // Unlike the photo placeholder, the placeholder shape here follows ownership.
        viewHolder.videoThumbnailView.setBackground(
            DrawableFactory.createDrawable(
                if (entry.isOwnedBy(owner.id)) OwnBubbleBackground(activity, roundingStrategy)
                else OtherBubbleBackground(activity, roundingStrategy),
                ColorResolver2.resolve(activity, ColorRes.mediaPlaceholder)
            )
        )

        val url = attachment.mediaUrl
        val originalSize = attachment.originalSize

        val maxSize =
            if (entry.isOwnedBy(owner.id)) ownMaxImageSize
            else maxImageSize
        mediaAttachmentRescaler.rescaleVideo(maxSize, viewHolder.videoThumbnailView, originalSize.aspectRatio)

        viewHolder.videoThumbnailView.setMedia(url, originalSize, true, true)

        viewHolder.videoThumbnailView.setOnClickListener {
            val shareLauncher = ShareLauncher()
            shareLauncher
                .getGalleryRoute()
                .withMedia(MediaEntityHelpers.Builder().setEntity(attachment.mediaEntity).build())
                .launch(activity)
        }
        ViewUtils.setOnLongClickListener(viewHolder.videoThumbnailView, View.OnLongClickListener {
            clickHandler.onLongClick(entry, getContentType(viewHolder, entry))
        })
    }

    /**
     * Stores the host behind a VideoHostSource in the attachments view's tag. That tag is how the
     * holder exposes the GIF container, and the next call replaces it.
     */
    private fun bindVideoHost(viewHolder: DmMessageViewHolder, videoHost: VideoContainerHost) {
        viewHolder.attachmentsView.setTag(
            object : VideoHostSource {
                override fun getVideoContainerHost(): VideoContainerHost {
                    return videoHost
                }
            }
        )
    }

    /**
     * A grouped entry gets the shaped bubble drawable tinted with the color. An ungrouped one gets
     * a flat color fill without the bubble shape.
     */
    private fun applyBubbleBackground(
        viewHolder: DmMessageViewHolder,
        entry: DMMessageEntry<*>,
        background: BubbleBackground,
        color: Int
    ) {
        if (entry.isGroupedWithNext()) {
            viewHolder.bubbleView.setBackground(
                DrawableFactory.createDrawable(
                    background,
                    color
                )
            )
        } else {
            viewHolder.bubbleView.setBackgroundColor(color)
        }
    }

    /**
     * Decides whether two entries group. If either agent id passes ResourceKey.isPositive and the
     * two ids differ, they are never grouped. Otherwise they group only when the last-read handler
     * is not targeting the second entry and isSameEntryAs holds.
     */
    private fun shouldGroupWithNext(
        message: DMMessageEntry<*>,
        nextMessage: DMMessageEntry<*>
    ): Boolean {
        if (message is DmMessageEntry && nextMessage is DmMessageEntry) {
            val postedByAgentId = message.agentProfileId
            val nextMessagePostedByAgentId = nextMessage.agentProfileId
            val isNextMessagePostedByRegAgent =
                ResourceKey.isPositive(postedByAgentId) || ResourceKey.isPositive(nextMessagePostedByAgentId)
            if (isNextMessagePostedByRegAgent && postedByAgentId != nextMessagePostedByAgentId) {
                return false
            }
        }
        return (!lastReadMarkerHandler.isTargetActive(nextMessage.getId())
                && message.isSameEntryAs(nextMessage))
    }

    /**
     * True when the card container is empty or its first child's tag is not this card id, so the
     * same card is not re-rendered on each bind.
     */
    private fun needsAttachmentRebind(
        viewHolder: DmMessageViewHolder,
        attachment: CardAttachment
    ): Boolean {
        return (viewHolder.cardContainer.getChildCount() == 0
                || attachment.cardId != viewHolder.cardContainer.getChildAt(0).tag)
    }

    /**
     * All three conditions must hold: the entry is not the current user's by UserListUtils, it has
     * small text, and its sequence number is at most 10. Example: sequence number 11 gives false
     * even for small text.
     */
    private fun isEmojiOnly(entry: DMMessageEntry<*>): Boolean {
        return (!UserListUtils.isOwnedByMe(entry) &&
                entry.isSmallText() &&
                entry.getSequenceNumber() <= 10)
    }

    /**
     * Emoji-only entries may start the pop-in animation, log an impression, keep only bottom
     * padding, and switch to the default color and the large emoji size. Other entries get the
     * regular bubble padding on all four sides.
     */
    private fun applyTextPadding(
        viewHolder: DmMessageViewHolder,
        entry: DMMessageEntry<*>,
        isEmojiOnly: Boolean
    ) {
        if (isEmojiOnly) {
            startAnimationIfNeeded(viewHolder, entry)
            messageScribeManager.logMediumEmojiImpression(entry)
            viewHolder.contentTextView.setPadding(0, 0, 0, resources.getDimensionPixelSize(DimenRes.emojiBottomPadding))
            viewHolder.contentTextView.setTextColor(
                ContextCompat.getColor(activity, ColorIds.defaultText)
            )
            // Runs after bindItem's normal text size is set, so this larger size is the one that
            // takes effect.
            viewHolder.contentTextView.setTextSizeAll(
                TypedValue.COMPLEX_UNIT_PX,
                resources.getDimensionPixelSize(DimenRes.emojiTextSize).toFloat()
            )
        } else {
            val horizontalPadding = resources.getDimensionPixelSize(DimenRes.bubbleHorizontalPadding)
            val topPadding = resources.getDimensionPixelSize(DimenRes.bubbleTopPadding)
            val bottomPadding = resources.getDimensionPixelSize(DimenRes.bubbleBottomPadding)
            viewHolder.contentTextView
                .setPadding(horizontalPadding, topPadding, horizontalPadding, bottomPadding)
        }
    }

    /**
     * Applies the chosen bubble color through applyBubbleBackground, then sets the text color: the
     * own text color for own entries, the default color otherwise.
     */
    private fun applyTextStyle(
        viewHolder: DmMessageViewHolder,
        entry: DMMessageEntry<*>,
        color: Int
    ) {
        applyBubbleBackground(viewHolder, entry, createBubbleBackground(entry), color)
        viewHolder.contentTextView.setTextColor(
            ContextCompat.getColor(
                activity,
                if (entry.isOwnedBy(owner.id)) ColorIds.ownText else ColorIds.defaultText
            )
        )
    }

    /**
     * Computes the text bubble's corner strategy from the radius, the owner-specific size limit
     * and the bubble inset, and caches it for createBubbleBackground.
     */
    private fun applyTextRounding(
        viewHolder: DmMessageViewHolder,
        entry: DMMessageEntry<*>,
        isFirstInSeries: Boolean
    ) {
        val maxSizePx =
            if (entry.isOwnedBy(owner.id)) ownMaxImageSize
            else maxImageSize

        val roundingStrategy = getTextRoundingStrategy(
            borderRadius.toInt(),
            maxSizePx.toInt(),
            bubbleInset,
            viewHolder,
            entry,
            isFirstInSeries,
            entry.isOwnedBy(owner.id)
        )
        roundingStrategyCache[entry.id] = roundingStrategy
    }

    /**
     * Sets the bubble's minimum width from the owner-specific limit. Example: limit 400 px and a
     * photo view max width of 300 gives 300; a max width of 0 gives 400. No attachment, or an
     * OtherAttachment, gives 0.
     */
    private fun updateMinimumWidth(viewHolder: DmMessageViewHolder, entry: DMMessageEntry<*>) {
        val maxSizePx =
            if (entry.isOwnedBy(owner.id)) ownMaxImageSize
            else maxImageSize
        val px = maxSizePx.toInt()
        when (val attachment = entry.attachment) {
            is MediaAttachment -> {
                // The photo view's max width is used for every MediaAttachment, including GIF and
                // video.
                val maxWidth = viewHolder.photoView.maxWidth
                if (maxWidth != 0 && maxWidth < px) {
                    viewHolder.bubbleView.setMinimumWidth(maxWidth)
                } else {
                    viewHolder.bubbleView.setMinimumWidth(px)
                }
            }
            null, is OtherAttachment -> viewHolder.bubbleView.setMinimumWidth(0)
            else -> viewHolder.bubbleView.setMinimumWidth(px)
        }
    }

    /**
     * Only acts when the entry's request id matches the highlighter's. It resets the highlighter,
     * then animates only an entry whose sequence number is 1.
     */
    private fun startAnimationIfNeeded(
        viewHolder: DmMessageViewHolder,
        entry: DMMessageEntry<*>
    ) {
        if (animatingMessageManager.matchesRequestId(entry.getRequestId())) {
            animatingMessageManager.reset()
            if (entry.getSequenceNumber() == 1) {
                viewHolder.bubbleView.getViewTreeObserver().addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // The listener removes itself before animating, so the animation runs once
                        // on the first layout pass after this bind.
                        if (viewHolder.bubbleView.getViewTreeObserver() != null) {
                            viewHolder.bubbleView.getViewTreeObserver().removeOnGlobalLayoutListener(
                                this
                            )
                            EmojiAnimator.animate(viewHolder.bubbleView)
                        }
                    }
                })
            }
        }
    }

    companion object {

        /**
         * True when the attachment is a card with a non-null URL, or the card registry supports
         * the card name for direct messages. Any other attachment, or none, gives false.
         */
        fun isCardMessage(entry: DMMessageEntry<*>): Boolean {
            val cardAttachment: CardAttachment? = entry.attachment as? CardAttachment
            return cardAttachment != null && cardAttachment.cardUrl != null ||
                    cardAttachment != null &&
                    CardRegistry.getInstance().isSupported(cardAttachment.cardName, Behaviour.DIRECT_MESSAGE)
        }

        /**
         * Picks one of eight backgrounds from three flags: grouped with next, first in series, and
         * owned. Example: a grouped, non-first, own entry gets groupedSent.
         */
        fun getBubbleStyleRes(
            currentUserId: Long,
            entry: DMMessageEntry<*>,
            isFirstInSeries: Boolean
        ): Int {
            val isGroupedWithNext = entry.isGroupedWithNext()
            return when {
                isGroupedWithNext && isFirstInSeries && entry.isOwnedBy(currentUserId) -> BubbleStyleRes.groupedFirstSent
                isGroupedWithNext && isFirstInSeries -> BubbleStyleRes.groupedFirstReceived
                isGroupedWithNext && entry.isOwnedBy(currentUserId) -> BubbleStyleRes.groupedSent
                isGroupedWithNext -> BubbleStyleRes.groupedReceived
                isFirstInSeries && entry.isOwnedBy(currentUserId) -> BubbleStyleRes.firstSent
                isFirstInSeries -> BubbleStyleRes.firstReceived
                entry.isOwnedBy(currentUserId) -> BubbleStyleRes.sent
                else -> BubbleStyleRes.received
            }
        }

        /**
         * A corner is dropped to 0 when the entry is not first in its series, and another when it
         * groups with the next entry. Sent and received entries pass these values to
         * EdgeInsets2.create in mirrored positions. Example: a radius of 16 that is not first and
         * is grouped gives (16, 0, 0, 0) for sent and (0, 16, 0, 0) for received.
         */
        fun getBubbleRoundingStrategy(
            isSentByCurrentUser: Boolean,
            cornerDimension: Float,
            entry: DMMessageEntry<*>,
            isFirstInSeries: Boolean
        ): RoundingStrategy {
            val topLeftCornerDimension = if (isFirstInSeries) cornerDimension else 0f
            val bottomLeftCornerDimension = if (entry.isGroupedWithNext()) 0f else cornerDimension

            return if (isSentByCurrentUser) {
                EdgeInsets2.create(
                    cornerDimension,
                    topLeftCornerDimension,
                    0f,
                    bottomLeftCornerDimension
                )
            } else {
                EdgeInsets2.create(
                    topLeftCornerDimension,
                    cornerDimension,
                    bottomLeftCornerDimension,
                    0f
                )
            }
        }

    }

}
