/*
 * Binds direct-message timeline items to an interstitial holder that hides message content behind
 * an accept action or a learn-more description. bindItem looks up the entry and picks one of four
 * bind paths in fixed priority: hidden message, learn-more, highlighted media under the NSFW or
 * sensitive-media settings, then a pending-notification placeholder. Every path logs an impression
 * at bind time. Each accept action marks the entry seen, calls acceptListener and logs the reveal;
 * the hidden-message path logs an analytics event instead of a reveal. The revealed and dismissed
 * flags are set from outside and gate the placeholder path and isContentHidden.
 */
package unnamed

import android.app.Activity
import android.content.res.Resources
import android.text.method.LinkMovementMethod
import android.view.ViewGroup
import com.twitter.util.user.UserIdentifier

class HiddenContentItemBinder(
        private val activity: Activity,
        private val owner: UserIdentifier,
        private val messageScribeManager: MessageImpressionLogger,
        private val messageSafetyManager: MessageSeenTracker,
        private val entryLookupManager: EntryLookupManager,
        private val isGroup: Boolean,
        private val shouldDisplaySensitiveMedia: Boolean,
        private val isNsfwFilterEnabled: Boolean,
        private val acceptListener: () -> Unit) : BaseItemBinder2<TimelineItem2, DmInterstitialHolder>(TimelineItem2::class.java) {

    /**
     * These strings and the padding are resolved once, at construction, from the activity's
     * resources, so later binds reuse the same values.
     */
    private val resources: Resources = activity.resources
    private val interstitialPadding = resources.getDimension(DimensionIds.interstitialPadding)
    private val mediaHeader = resources.getString(ResourceIds38.mediaInterstitialHeader)
    private val tweetHeader = resources.getString(ResourceIds38.tweetInterstitialHeader)
    private val description = resources.getString(ResourceIds38.interstitialDescription)
    private val viewMediaLink = resources.getString(ResourceIds38.interstitialViewMediaLink)
    private val viewTweetLink = resources.getString(ResourceIds38.interstitialViewTweetLink)
    private val sensitiveMediaHeader = resources.getString(ResourceIds38.sensitiveMediaInterstitialHeader)
    private val sensitiveTweetHeader = resources.getString(ResourceIds38.sensitiveTweetInterstitialHeader)
    private val groupDescription = resources.getString(ResourceIds38.groupInterstitialDescription)
    private val directDescription = resources.getString(ResourceIds38.directInterstitialDescription)
    /**
     * These mutable flags start false and change only through setRevealed and setDismissed. They
     * are left out of equals, hashCode and toString, so two binders that differ only in these
     * flags compare equal.
     */
    private var revealed = false
    private var dismissed = false

    override fun createViewHolder(parent: ViewGroup): DmInterstitialHolder {
        return DmInterstitialHolder(parent)
    }

    /**
     * Equality covers all nine constructor properties in declaration order. acceptListener is
     * compared with its own equals, so binders holding separate listener instances can be unequal
     * even when every other property matches.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is HiddenContentItemBinder) {
            return false
        }
        if (activity != other.activity) {
            return false
        }
        if (owner != other.owner) {
            return false
        }
        if (messageScribeManager != other.messageScribeManager) {
            return false
        }
        if (messageSafetyManager != other.messageSafetyManager) {
            return false
        }
        if (entryLookupManager != other.entryLookupManager) {
            return false
        }
        if (isGroup != other.isGroup) {
            return false
        }
        if (shouldDisplaySensitiveMedia != other.shouldDisplaySensitiveMedia) {
            return false
        }
        if (isNsfwFilterEnabled != other.isNsfwFilterEnabled) {
            return false
        }
        if (acceptListener != other.acceptListener) {
            return false
        }
        return true

    }

    /**
     * Uses a 31-multiplier hash over the same nine properties as equals, with each boolean counted
     * as 1 or 0, so equal binders hash alike. Example: a running value of 2 followed by isGroup
     * true gives 31 * 2 + 1 = 63.
     */
    override fun hashCode(): Int {
        var result = activity.hashCode()
        result = 31 * result + owner.hashCode()
        result = 31 * result + messageScribeManager.hashCode()
        result = 31 * result + messageSafetyManager.hashCode()
        result = 31 * result + entryLookupManager.hashCode()
        result = 31 * result + (if (isGroup) 1 else 0)
        result = 31 * result + (if (shouldDisplaySensitiveMedia) 1 else 0)
        result = 31 * result + (if (isNsfwFilterEnabled) 1 else 0)
        result = 31 * result + acceptListener.hashCode()
        return result
    }

    /**
     * isFirstInSeries is false only when the lookup returns an item whose createdAt equals the
     * owner's id and which is deleted. A null lookup result makes it true.
     */
    override fun bindItem(viewHolder: DmInterstitialHolder, item: TimelineItem2, releaseCompletable: CompletableAction) {
        // The cast throws ClassCastException if the item's entry is not a DMMessageEntry.
        val entry = item.entry as DMMessageEntry
        val messageItem = entryLookupManager.lookup(entry.getId())
        val isFirstInSeries = !(messageItem != null && messageItem.createdAt == owner.id && messageItem.isDeleted)
        // Branch order sets priority: an entry that is both hidden and highlighted binds as a
        // hidden message. If no branch matches, nothing is bound for this item.
        if (messageSafetyManager.isMessageHidden(entry)) {
            bindHiddenMessage(viewHolder, entry, item, isFirstInSeries)
        } else if (entry.isLearnMore()) {
            bindLearnMore(viewHolder, entry, isFirstInSeries)
        } else if (isSensitiveMediaHidden(entry)) {
            // A highlighted entry must carry an attachment here, or the !! throws
            // NullPointerException.
            val attachmentType = entry.attachment!!.requestType
            bindAttachment(viewHolder, entry, attachmentType, isFirstInSeries)
        } else if (isPlaceholderVisible(entry)) {
            // The same attachment requirement applies to pending-notification entries that reach
            // this branch.
            val attachmentType = entry.attachment!!.requestType
            bindHiddenAttachment(viewHolder, entry, attachmentType, isFirstInSeries)
        }
    }

    /**
     * Used only when the NSFW filter is on. The title is null and the NSFW description is the
     * body. The button label comes from getViewLabel for the attachment type. The reveal is logged
     * only on accept, after the entry is marked seen and the listener is called.
     */
    private fun bindRevealAction(holder: DmInterstitialHolder, entry: DMMessageEntry, attachmentType: AttachmentType, background: StrokedShape) {
        val actionText = resources.getString(ResourceIds38.nsfwInterstitialDescription)
        holder.bindAcceptAction(background, null, actionText, getViewLabel(attachmentType)) {
            messageSafetyManager.markSeen(entry)
            acceptListener.invoke()
            messageScribeManager.logAttachmentReveal(entry, attachmentType)
        }
        // Log impression of this entry
        messageScribeManager.logAttachmentImpression(entry, attachmentType)
    }

    /**
     * In a group, the title names the sender through item.senderName; a one-to-one thread uses the
     * generic title. Accepting marks the entry seen, logs the open client event, then calls
     * acceptListener.
     */
    private fun bindHiddenMessage(holder: DmInterstitialHolder, entry: DMMessageEntry, item: TimelineItem2, isFirstInSeries: Boolean) {
        messageScribeManager.logRtfMessageImpression(entry)
        val background = createBackground(entry, isFirstInSeries)
        val title = if (isGroup)
            resources.getString(ResourceIds38.hiddenMessageTitleWithSender, item.senderName)
        else
            resources.getString(ResourceIds38.hiddenMessageTitle)
        val actionString = resources.getString(ResourceIds9.openLabel)

        holder.bindAcceptAction(background, title, null, actionString) {
            messageSafetyManager.markSeen(entry)
            Analytics.log(ClientEventLog()
                    .setEventName("messages:thread:rtf_message::open"))
            acceptListener.invoke()
        }
    }

    /**
     * This is the placeholder for pending-notification entries. Tweets get the sensitive tweet
     * header and tweet link, and every other type gets the media variants. The description depends
     * on whether the thread is a group or direct.
     */
    private fun bindHiddenAttachment(holder: DmInterstitialHolder, entry: DMMessageEntry, attachmentType: AttachmentType, isFirstInSeries: Boolean) {
        val background = createBackground(entry, isFirstInSeries)
        val description = if (isGroup) groupDescription else directDescription
        when (attachmentType) {
            AttachmentType.TWEET -> {
                holder.bindAcceptAction(background, sensitiveTweetHeader, description, viewTweetLink) {
                    messageSafetyManager.markSeen(entry)
                    acceptListener.invoke()
                    messageScribeManager.logUntrustedTweetReveal(entry)
                }
                messageScribeManager.logUntrustedTweetImpression(entry)
            }
            else -> {
                holder.bindAcceptAction(background, sensitiveMediaHeader, description, viewMediaLink) {
                    messageSafetyManager.markSeen(entry)
                    acceptListener.invoke()
                    messageScribeManager.logUntrustedMediaReveal(entry)
                }
                messageScribeManager.logUntrustedMediaImpression(entry)
            }
        }
    }

    /**
     * && binds tighter than ||, so the result is true if any of five terms holds: filter on and
     * highlighted; learn-more; hidden; pending while neither revealed nor dismissed; sensitive
     * display off and highlighted. Example: for an entry that is not learn-more, not hidden and
     * not pending, with the filter off and display on, the result is false even when the entry is
     * highlighted.
     */
    fun isContentHidden(entry: DMMessageEntry): Boolean {
        return isNsfwFilterEnabled && messageSafetyManager.isHighlighted(entry)
                || entry.isLearnMore()
                || messageSafetyManager.isMessageHidden(entry)
                || !revealed
                && !dismissed
                && messageSafetyManager.isPendingNotification(entry)
                || !shouldDisplaySensitiveMedia
                && messageSafetyManager.isHighlighted(entry)
    }

    /**
     * True for learn-more or unavailable entries only while the safety manager reports them
     * unseen.
     */
    fun isContentUnavailable(entry: DMMessageEntry): Boolean {
        return (entry.isLearnMore() || entry.isUnavailable()) && !messageSafetyManager.hasSeen(entry)
    }

    /**
     * Matches the two highlighted terms of isContentHidden. Example: with the filter off and
     * display off, a highlighted entry is hidden.
     */
    private fun isSensitiveMediaHidden(entry: DMMessageEntry): Boolean {
        return messageSafetyManager.isHighlighted(entry) && (isNsfwFilterEnabled || !shouldDisplaySensitiveMedia)
    }

    /**
     * Shares the pending term of isContentHidden. Setting either revealed or dismissed to true
     * turns off the placeholder branch in bindItem.
     */
    private fun isPlaceholderVisible(entry: DMMessageEntry): Boolean {
        return !revealed && !dismissed && messageSafetyManager.isPendingNotification(entry)
    }

    /**
     * Every bind path builds a fresh background from the entry and its position in the series.
     */
    private fun createBackground(entry: DMMessageEntry, isFirstInSeries: Boolean): StrokedShape {
        return StrokedShape(activity, BubbleShapeConfig.create(false, interstitialPadding, entry, isFirstInSeries))
    }

    /**
     * Maps the attachment type to the reveal button label. Any unlisted type falls back to
     * mediaHeader, which is a header string rather than a link label.
     */
    private fun getViewLabel(attachmentType: AttachmentType): String {
        return when (attachmentType) {
            AttachmentType.TWEET -> resources.getString(ResourceIds38.interstitialViewTweetLink)
            AttachmentType.GIF -> resources.getString(ResourceIds38.interstitialViewGif)
            AttachmentType.PHOTO -> resources.getString(ResourceIds38.interstitialViewPhoto)
            AttachmentType.AUDIO_VIDEO -> resources.getString(ResourceIds38.interstitialViewVoiceMessage)
            AttachmentType.VIDEO -> resources.getString(ResourceIds38.interstitialViewVideo)
            else -> mediaHeader
        }
    }

    /**
     * Combines a down-chevron icon span, tinted with the theme's link colour, with the learn-more
     * string, passing {{}} as the token. LinkMovementMethod makes links in the text respond to
     * taps. This path binds no accept action.
     */
    private fun bindLearnMore(holder: DmInterstitialHolder, entry: DMMessageEntry, isFirstInSeries: Boolean) {
        messageScribeManager.logRtfMessageImpression(entry)

        val downArrowSpan = IconSpanFactory.create(activity, R.string.icon_down_chevron, ColorResolver2.resolve(activity, R.attr.linkColor))
        val msg = IconTextFormatter.format(arrayOf(downArrowSpan), resources.getString(ResourceIds38.learnMoreMessage), "{{}}")
        val background = createBackground(entry, isFirstInSeries)
        holder.bindDescription(background, msg, LinkMovementMethod.getInstance())
    }

    /**
     * With the NSFW filter on, every attachment type gets the generic reveal action. Otherwise the
     * tweet or media interstitial from bindStandardAttachment is used.
     */
    private fun bindAttachment(holder: DmInterstitialHolder, entry: DMMessageEntry, attachmentType: AttachmentType, isFirstInSeries: Boolean) {
        val background = createBackground(entry, isFirstInSeries)
        if (isNsfwFilterEnabled) {
            // Display reveal action if hidden due to toggle
            bindRevealAction(holder, entry, attachmentType, background)
        } else {
            bindStandardAttachment(holder, entry, attachmentType, background)
        }
    }

    /**
     * Mirrors bindHiddenAttachment but uses tweetHeader or mediaHeader with the shared
     * description. Reveals and impressions are logged through the sensitive tweet or media
     * methods.
     */
    private fun bindStandardAttachment(holder: DmInterstitialHolder, entry: DMMessageEntry, attachmentType: AttachmentType, background: StrokedShape) {
        when (attachmentType) {
            AttachmentType.TWEET -> {
                holder.bindAcceptAction(background, tweetHeader, description, viewTweetLink) {
                    messageSafetyManager.markSeen(entry)
                    acceptListener.invoke()
                    messageScribeManager.logSensitiveTweetReveal(entry)
                }
                messageScribeManager.logSensitiveTweetImpression(entry)
            }
            else -> {
                holder.bindAcceptAction(background, mediaHeader, description, viewMediaLink) {
                    messageSafetyManager.markSeen(entry)
                    acceptListener.invoke()
                    messageScribeManager.logSensitiveMediaReveal(entry)
                }
                // Log sensitive media impression
                messageScribeManager.logSensitiveMediaImpression(entry)
            }
        }
    }

    /**
     * Read by bindItem and isContentHidden on their next call. Holders that are already bound are
     * not updated here.
     */
    fun setRevealed(revealed: Boolean) {
        this.revealed = revealed
    }

    fun setDismissed(dismissed: Boolean) {
        this.dismissed = dismissed
    }

    /**
     * Without an attachment this returns false before the cast. With an attachment, anything other
     * than a SyncedTweet makes the cast throw.
     */
    fun isOwnTweet(entry: DMMessageEntry): Boolean {
        return entry.hasAttachment() && (entry.attachment as SyncedTweet).userRef.userId == owner.id
    }

    override fun toString() = "HiddenContentItemBinder(activity=$activity, " +
            "owner=$owner, " +
            "messageScribeManager=$messageScribeManager, " +
            "messageSafetyManager=$messageSafetyManager, " +
            "entryLookupManager=$entryLookupManager, " +
            "isGroup=$isGroup, " +
            "shouldDisplaySensitiveMedia=$shouldDisplaySensitiveMedia, " +
            "isNsfwFilterEnabled=$isNsfwFilterEnabled, " +
            "acceptListener=$acceptListener)"
}
