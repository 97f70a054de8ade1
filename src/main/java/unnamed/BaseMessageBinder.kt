package unnamed

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.widget.Button
import android.widget.ImageButton
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.twitter.dm.ui.widget.DMDoubleClickLinearLayout
import com.twitter.util.user.UserIdentifier
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

abstract class BaseMessageBinder<VH : BaseMessageBinder.MessageViewHolder>(
    activity: Activity,
    owner: UserIdentifier,
    entryLookupManager: EntryLookupManager,
    lastReadMarkerHandler: FirstItemTracker,
    typingIndicatorController: TypingIndicatorController,
    educationController: ReactionEducationTracker,
    val linkClickListener: LinkClickListener,
    val scrollHandler: ViewCallback,
    reactionConfiguration: ReactionConfiguration,
    private val messageSafetyManager: MessageSeenTracker,
    val messageScribeManager: MessageImpressionLogger,
    private val messageStateManager: BooleanCache,
    animatingMessageManager: MessageHighlighter,
    private val clickHandler: MessageClickHandler,
    private val association: ScribeAssociation2,
    private val cardViewManager: CardViewManager,
    ctaHandler: CtaHandler,
    tweetDetailLauncher: TweetIntentBuilder,
    navigator: Navigator<*>,
    viewBinderMappings: Map<ViewBinderKey, ViewBinder7<*, *>>,
    viewProcessor: ViewEventListener
) : EntryListAdapter2<VH>(activity, owner, entryLookupManager, lastReadMarkerHandler, typingIndicatorController, educationController),
    ToggleStateListener {

    /**
     * The amount of space required to account for horizontal insets.
     */
    private val horizontalInset: Float = resources2.getDimension(R.dimen.horizontal_inset_start) + resources2.getDimension(R.dimen.horizontal_inset_end)

    /**
     * The amount of space required to account for card gutters.
     */
    private val doubleCardGutter = (resources2.getDimensionPixelSize(R.dimen.card_gutter) * 2).toFloat()

    protected val dimensionHelper = DimensionHelper(resources2)
    private val pendingEvents = EventRelay<Event>()

    /** @return activity helper. */
    val activityHelper: ActivityHelper2 = ActivityHelper2(activity)

    /** @return the content binder for this message type. */
    val contentBinder: MessageItemBinder = MessageItemBinder(
        activity, owner, entryLookupManager, clickHandler, messageScribeManager, linkClickListener,
        association, cardViewManager, animatingMessageManager, lastReadMarkerHandler, ctaHandler, dimensionHelper,
        tweetDetailLauncher, navigator, viewBinderMappings, viewProcessor
    )
    private val gutter = resources2.getDimensionPixelSize(R.dimen.gutter)
    private val gutterDouble = resources2.getDimensionPixelSize(R.dimen.gutter_padding) * 2

    /** @return the reactions binder for this message type. */
    val reactionsBinder: ReactionsViewItemBinder = ReactionsViewItemBinder(owner, clickHandler, reactionConfiguration)

    /** @return true if it is a message sent by the active user */
    var selfMessage: Boolean = false
        private set

    /** Maximum bubble width, stored in [contentBinder]. */
    protected var maxMaxBubbleWidth: Float
        get() = contentBinder.maxMaxBubbleWidth
        private set(value) {
            contentBinder.maxMaxBubbleWidth = value
        }

    /** Minimum of the maximum bubble widths, stored in [contentBinder]. */
    protected var maxMinBubbleWidth: Float
        get() = contentBinder.maxMinBubbleWidth
        private set(value) {
            contentBinder.maxMinBubbleWidth = value
        }

    /**
     * Updates the maximum bubble widths from the measured width of [root].
     *
     * @param root A root view in the message view hierarchy.
     */
    protected open fun updateContentWidths(root: ViewGroup) {
        // Worked example: a measured width of 1000 px with a 32 px double gutter gives 968 * 0.80
        // = 774.4 for the minimum. Before the first measure, measuredWidth is 0, so both widths
        // come out negative.
        maxMinBubbleWidth = (root.measuredWidth - doubleCardGutter) * .80F
        // With the same 968 px, 968 * 0.85 = 822.8, minus the start and end insets. This is the
        // only width that subtracts horizontalInset.
        maxMaxBubbleWidth = (root.measuredWidth - doubleCardGutter) * .85F - horizontalInset
    }

    /**
     * Returns a scribe element based on the provided [clickTarget].
     */
    fun getScribeElement(clickTarget: View?): String? {
        // find() rather than matches() is used, so text may come before the prefix. Group 1 is
        // everything after the first "scribeElement_" up to the end of the tag.
        val dmElementRegex = Pattern.compile("scribeElement_(.*)\$")
        var currentView = clickTarget
        // Walks from the clicked view up through its ancestors and returns the first String tag
        // that matches. Returns null when clickTarget is null or no ancestor matches.
        while (currentView != null) {
            val tag = currentView.tag
            if (tag is String) {
                val matcher = dmElementRegex.matcher(tag)
                if (matcher.find()) {
                    return matcher.group(1)
                }
            }
            // A parent that is not a View, such as the root view's parent, ends the walk.
            currentView = if (currentView.parent is View) currentView.parent as View else null
        }
        return null
    }

    /**
     * Returns a scribe element based on the provided [viewHolder] and [entry].
     *
     * @param viewHolder The view holder for the message
     */
    fun getMessageScribeElement(viewHolder: VH, entry: DMMessageEntry<*>): String {
        return contentBinder.getContentType(viewHolder.messageContentView, entry)
    }

    private var menuOpen = false

    /** @return true if the overflow is open, false otherwise. */
    open val isMenuOpen: Boolean
        get() = menuOpen

    private var reactionsEnabled = false

    /** @return true if reactions are enabled, false otherwise. */
    open val isReactionsEnabled: Boolean
        get() = reactionsEnabled

    /** @return true if reactions are available for use, false otherwise. */
    open fun canShowReactions(): Boolean {
        // An open overflow menu suppresses reactions even when reactions are enabled.
        return !isMenuOpen && isReactionsEnabled
    }

    /** @param isMenuOpen true if the overflow is open, false otherwise. **/
    override fun setEnabledState(isMenuOpen: Boolean) {
        // Read by canShowReactions and bindCardView on later binds, not on binds already done.
        menuOpen = isMenuOpen
    }

    /** @param isReactionsEnabled true if reactions are enabled, false otherwise. */
    override fun setVisibleState(isReactionsEnabled: Boolean) {
        reactionsEnabled = isReactionsEnabled
    }

    override fun setParticipants(participants: List<Participant>) {
        super.setParticipants(participants)
        // Forwards the participants so contentBinder sees the same list as the adapter.
        contentBinder.setItems(participants)
    }

    /**
     * Handles reaction and content binding for a MessageEntry.
     */
    override fun bind(viewHolder: VH, item: TimelineItem2, releaseCompletable: CompletableAction) {
        // This is set before super.bind, so anything that reads selfMessage during that call sees
        // this item, not the previous one. A non-DMMessageEntry entry throws ClassCastException
        // here.
        selfMessage = MessageItemBinder.isSelfMessage(item.entry as DMMessageEntry<*>)
        super.bind(viewHolder, item, releaseCompletable)
        val message: DMMessageEntry<*> = (item.entry as DMMessageEntry<*>).withIncoming(!selfMessage)
        contentBinder.bindItem(viewHolder.messageContentView, message, releaseCompletable)
        bindUnreadBadge(viewHolder, message)
        // The spam row is hidden first because holders are recycled. It is shown again below only
        // for spam messages.
        viewHolder.spamActionsView.visibility = View.GONE
        val bindReactionView: Boolean
        // Without a card, apply the default margins and check grouping with the secondary entry
        bindReactionView = if (bindCardView(viewHolder, item)) {
            // When a card is rendered, the message is never treated as grouped with a deleted
            // neighbour.
            false
        } else {
            applyHeldViewMargins(viewHolder)
            val groupedWithDeleted = secondaryEntry != null && secondaryEntry!!.isDeleted && isGroupedWith(
                message,
                secondaryEntry as DMMessageEntry<*>
            )
            // applyTimestampMargins dereferences secondaryEntry with !!, so it must only run when
            // isSecondaryMissing() is false.
            if (!isSecondaryMissing()) {
                applyTimestampMargins(viewHolder, message)
            }
            groupedWithDeleted
        }
        reactionsBinder.bind(viewHolder.reactionsView, message, releaseCompletable)
        // The add reaction button is updated on every bind, shown or not
        updateReactionButton(viewHolder, message)
        // Double tap adds a reaction only when reactions can be shown for this message
        if (!canShowReactions() || message.isSpam() || message.isFailed() || message.isPending()) {
            // The listener is cleared so a recycled holder cannot add a reaction to an earlier
            // message.
            viewHolder.doubleTapView.setDoubleClickListener(null)
        } else {
            viewHolder.doubleTapView.setDoubleClickListener { view ->
                val bubbleRect = computeVisibleRect(
                    viewHolder.messageContentView.attachmentsView,
                    viewHolder.messageContentView.bubbleView
                )
                clickHandler.onAddReaction(
                    message,
                    bubbleRect,
                    isOwnEntry(message),
                    getScribeElement(view),
                    "double_tap"
                )
            }
        }
        // This allows the individual message view to add additional changes
        bindMessage(viewHolder, item, releaseCompletable, bindReactionView)
        if (message.isSpam()) {
            viewHolder.spamActionsView.visibility = View.VISIBLE
            viewHolder.notSpamButton.setOnClickListener { clickHandler.onNotSpamClicked(message.id) }
            viewHolder.spamButton.setOnClickListener { clickHandler.onSpamClicked(message.id) }
        }

        // Build accessibility String
        viewHolder.messageContentView.heldView.contentDescription = contentBinder.buildAccessibilityText(
            viewHolder.messageContentView,
            message,
            item.details
        )
    }

    /**
     * Called after content, reactions and card are bound. isRapidFireMessage is false whenever a
     * card was rendered.
     */
    abstract fun bindMessage(
        viewHolder: VH, item: TimelineItem2,
        releaseCompletable: CompletableAction, isRapidFireMessage: Boolean
    )

    /**
     * Returns true only when a card view was actually rendered. With hidden cards, an open menu or
     * no card to render, the container is hidden.
     */
    open fun bindCardView(viewHolder: VH, item: TimelineItem2): Boolean {
        val cardContainer: ViewGroup = viewHolder.cardContainer ?: return false
        if (!shouldHideCards() && !isMenuOpen) {
            val cardView: View? = cardViewManager.render(item)
            if (cardView != null) {
                cardContainer.visibility = View.VISIBLE
                // The old card is removed first so a recycled container holds exactly one card.
                cardContainer.removeAllViews()
                cardContainer.addView(cardView)
                val bubbleBackgroundResource: Int = bubbleBackgroundRes
                val verticalSpacing: Int = attachmentSpacing
                cardContainer.setBackgroundResource(bubbleBackgroundResource)
                // Only the bottom margin is replaced; the left, top and right margins are kept.
                val layoutParams = cardContainer.layoutParams as MarginLayoutParams
                layoutParams.setMargins(
                    layoutParams.leftMargin, layoutParams.topMargin,
                    layoutParams.rightMargin, verticalSpacing
                )
                cardContainer.layoutParams = layoutParams
                return true
            }
        }
        cardContainer.visibility = View.GONE
        return false
    }

    @get:DrawableRes
    private val bubbleBackgroundRes: Int
        get() = if (isSecondaryMissing()) {
            ActionIntIds.cardBackground
        } else {
            DrawableIds5.iconSmall
        }

    /**
     * There is no bottom spacing under the card when isSecondaryMissing() is true.
     */
    private val attachmentSpacing: Int
        get() = if (isSecondaryMissing()) {
            0
        } else resources2.getDimensionPixelSize(R.dimen.attachment_spacing)

    open fun isGroupedWith(message: DMMessageEntry<*>, nextMessage: DMMessageEntry<*>): Boolean {
        // A next message whose id is tracked by lastReadMarkerHandler is never grouped, whatever
        // canGroupWith says.
        return !lastReadMarkerHandler.isTracked(nextMessage.id) && message.canGroupWith(
            nextMessage
        )
    }

    private fun applyHeldViewMargins(holder: VH) {
        val margin =
            holder.messageContentView.heldView.layoutParams as MarginLayoutParams
        val spacing = resources2.getDimensionPixelSize(R.dimen.attachment_spacing)
        val marginSmall = resources2.getDimensionPixelSize(R.dimen.message_bottom_margin)
        // The top margin is always message_bottom_margin. The bottom margin switches to
        // attachment_spacing when isSecondaryMissing() is true.
        margin.setMargins(
            margin.leftMargin, marginSmall, margin.rightMargin,
            if (isSecondaryMissing()) spacing else marginSmall
        )
        holder.messageContentView.heldView.layoutParams = margin
    }

    private fun applyTimestampMargins(holder: VH, entry: DMMessageEntry<*>) {
        val timestampBottomMarginId: Int
        // A spam secondary entry always takes the self margin, before any time check.
        if (secondaryEntry is DMMessageEntry<*> && (secondaryEntry as DMMessageEntry<*>).isSpam()) {
            timestampBottomMarginId = R.dimen.timestamp_margin_self
        } else {
            timestampBottomMarginId =
                if (entry.timeDifference(secondaryEntry!!) < TimeUnit.HOURS.toMillis(1)) {
                    R.dimen.timestamp_margin_short
                } else {
                    R.dimen.timestamp_margin_long
                }
        }
        val margin = holder.spamActionsView.layoutParams as MarginLayoutParams
        margin.setMargins(
            0, resources2.getDimensionPixelSize(R.dimen.spam_actions_top_margin), 0,
            resources2.getDimensionPixelSize(timestampBottomMarginId)
        )
        holder.spamActionsView.layoutParams = margin
    }

    /**
     * Updates the state and positioning of the add reaction button of a message.
     */
    private fun updateReactionButton(holder: VH, entry: DMMessageEntry<*>) {
        // A null last-read id means the button is hidden for every message.
        val lastReadMessageId: Long? = getEntryLookupManager().getLastReadMessageId()
        // Shown only on the message matching lastReadMessageId that has no reaction from the owner
        val canReact = canShowReactions() &&
                lastReadMessageId != null &&
                entry.id == lastReadMessageId &&
                !entry.hasReactionFrom(owner.id)
        val selfMessage: Boolean = isOwnEntry(entry)
        val addReactionButton: ImageButton = holder.addReactionButton
        if (canReact) {
            // Quoted content is used as alignment target before the message bubble
            @IdRes val alignTargetId: Int
            // Quoted content takes priority over the sender when choosing the alignment target.
            alignTargetId =
                if (entry.hasQuotedContent()) R.id.alignment_target_quoted else if (selfMessage) R.id.alignment_target_self else R.id.alignment_target_other
            applyAlignmentConstraints(holder, selfMessage, alignTargetId)
            addReactionButton.visibility = View.VISIBLE
        } else {
            addReactionButton.visibility = View.GONE
        }
        // The click listener is set on every bind, and cleared when the button is hidden, so a
        // recycled holder never reacts for a stale entry.
        addReactionButton.setOnClickListener(if (canReact) View.OnClickListener { view ->
            val addReactionRect = Rect()
            holder.addReactionButton.getGlobalVisibleRect(addReactionRect)
            clickHandler.onAddReaction(
                entry,
                addReactionRect,
                selfMessage,
                getMessageScribeElement(holder, entry),
                "cell_heart_button"
            )
        } else {
            null
        })
    }

    /**
     * Sets up the constraints for align target view.
     *
     * @param holder view holder of the message
     * @param selfMessage true if the message was sent by the active user
     * @param alignTargetId view id to align the button to
     */
    private fun applyAlignmentConstraints(holder: VH, selfMessage: Boolean, alignTargetId: Int) {
        val sourceSide: Int
        val targetSide: Int
        // For self messages, the button's right edge meets the target's left edge. For other
        // messages, the button's left edge meets the target's right edge.
        sourceSide = if (selfMessage) ConstraintSet.RIGHT else ConstraintSet.LEFT
        targetSide = if (selfMessage) ConstraintSet.LEFT else ConstraintSet.RIGHT
        val constraintSet = ConstraintSet()
        // Cloning keeps every existing constraint, so only the add_reaction connection changes.
        constraintSet.clone(holder.messageContentView.heldView as ConstraintLayout)
        constraintSet.connect(R.id.add_reaction, sourceSide, alignTargetId, targetSide)
        constraintSet.applyTo(holder.messageContentView.heldView as ConstraintLayout)
    }

    abstract class MessageViewHolder(
        root: ViewGroup,
        @LayoutRes layoutResId: Int,
        shouldCreateCardView: Boolean,
        reactionsViewItemBinder: ReactionsViewItemBinder,
        messageContentItemBinder: MessageItemBinder
    ) : EntryViewHolder(root, layoutResId) {
        /** @return the view for add reaction button.  */
        val addReactionButton: ImageButton
        /** @return an [DMDoubleClickLinearLayout] instance.  */
        val doubleTapView: DMDoubleClickLinearLayout
        /** @return the card view container, or null if none was created.  */
        val cardContainer: ViewGroup?
        /** @return [DmMessageViewHolder] instance.  */
        val messageContentView: DmMessageViewHolder
        /** @return [MessageReactionsViewHolder] instance.  */
        val reactionsView: MessageReactionsViewHolder
        /** @return the View for marking a message as spam or not spam */
        val spamActionsView: View
        /** @return the Button for marking a message as not spam */
        val notSpamButton: Button
        /** @return the Button for marking a message as spam */
        val spamButton: Button

        init {
            if (shouldCreateCardView) {
                // This is also null when the layout has no card_container view.
                cardContainer = heldView.findViewById<View>(R.id.card_container) as ViewGroup?
            } else {
                cardContainer = null
            }
            spamActionsView = heldView.findViewById(R.id.spam_actions)
            notSpamButton = spamActionsView.findViewById(R.id.is_not_spam)
            spamButton = spamActionsView.findViewById(R.id.is_spam)
            // These casts throw if the layout lacks these ids or they have other view types.
            addReactionButton = heldView.findViewById<View>(R.id.add_reaction) as ImageButton
            doubleTapView =
                heldView.findViewById<View>(R.id.double_tap_handler_view) as DMDoubleClickLinearLayout
            reactionsView = reactionsViewItemBinder.createViewHolder(
                heldView as ViewGroup
            )
            messageContentView = messageContentItemBinder.createViewHolder(heldView as ViewGroup)
        }
    }

    companion object {
        /**
         * Calculates the rect of a message in the window from its attachments and bubble views.
         */
        @JvmStatic
        fun computeVisibleRect(attachments: View, bubble: View): Rect {
            val messageRect = Rect()
            // The left, right and top edges come from the attachments; only the bottom is taken
            // from a visible bubble.
            if (attachments.visibility == View.VISIBLE) {
                /** Compute the attachment visual rect first.  */
                attachments.getGlobalVisibleRect(messageRect)
                /** If the bubble is visible, extend the rect down to the bubble's bottom.  */
                if (bubble.visibility == View.VISIBLE) {
                    val bubbleRect = Rect()
                    bubble.getGlobalVisibleRect(bubbleRect)
                    messageRect.bottom = bubbleRect.bottom
                }
            } else {
                /** Fallback plan. Resort to the bubble rect when the attachments are not visible.  */
                bubble.getGlobalVisibleRect(messageRect)
            }
            return messageRect
        }
    }
}
