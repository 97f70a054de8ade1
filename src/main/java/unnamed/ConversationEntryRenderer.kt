/*
 * Binds timeline items whose entry is an inline conversation event into a text view holder,
 * choosing the text and padding from the entry. bind looks the entry up by id to pick vertical
 * padding, builds the display string through one private helper per entry subtype, and hands it to
 * the holder with a direction mark in front. The helpers read localized strings from the given
 * Resources and compare against the owner's id to tell the current user's own actions from other
 * people's.
 */
package unnamed

import android.content.res.Resources
import android.view.ViewGroup
import com.twitter.util.user.UserIdentifier

public class ConversationEntryRenderer constructor(res: Resources, owner: UserIdentifier, entryLookupManager: EntryLookupManager, lastReadMarkerHandler: FirstItemTracker) : BaseItemBinder2<TimelineItem2, TextViewHolder>(TimelineItem2::class.java) {

    private val owner: UserIdentifier = owner

    private val entryLookupManager: EntryLookupManager = entryLookupManager

    private val lastReadMarkerHandler: FirstItemTracker = lastReadMarkerHandler

    private val res: Resources = res

    override fun createViewHolder(parent: ViewGroup): TextViewHolder {
        return TextViewHolder(parent)
    }

    override fun bind(viewHolder: TextViewHolder, item: TimelineItem2, releaseCompletable: CompletableAction) {
        // The lookup can return null; in that case margin stays null and the non-inline margin is
        // used below.
        val lookupEntry: ConversationEntry? = entryLookupManager.lookup(item.entryId())
        // The inline margin applies when the found entry is the tracked first item, is itself
        // inline, or the item's entry is a JoinConversationEntry; any other found entry gets the
        // non-inline margin.
        val margin: Int? = if ((lookupEntry == null)) null else if (lastReadMarkerHandler.isFirstItem(lookupEntry.id()) || lookupEntry.isInline() || item.entry() is JoinConversationEntry) DimenIds.inlineMargin else DimenIds.nonInlineMargin

        val actualMargin: Int = if ((margin == null)) DimenIds.nonInlineMargin else margin

        // Horizontal padding is always the inline margin dimension; only the vertical padding
        // varies.
        val basePaddingHorizontal: Int = res.getDimensionPixelSize(DimenIds.inlineMargin)

        val basePaddingVertical: Int = res.getDimensionPixelSize(actualMargin)

        val entry: ConversationEntry = item.entry()

        // Each supported entry subtype maps to exactly one helper, and any other type throws
        // IllegalArgumentException, so a new inline entry type needs its own branch here.
        val text: String = if ((entry is ParticipantsAddedEntry)) addedUsersText(entry, item.senderName()) else if ((entry is ParticipantLeftEntry)) leftText(item.senderName()) else if ((entry is ParticipantsNotAddedEntry)) groupNameChangedText(entry.getData()) else if ((entry is TrustConversationEntry)) acceptText(entry.isFollowTrustEvent()) else if ((entry is FeedbackDismissedEntry)) dismissedText() else if ((entry is FeedbackSubmittedEntry)) feedbackText(entry) else if ((entry is JoinConversationEntry)) youRemovedText(item.senderName()) else if ((entry is UpdateConversationNameEntry)) groupNameText(item.senderName(), entry.getData(), entry.isFromUser(owner.getId()))
        else if ((entry is UpdateConversationAvatarEntry)) participantJoinedText(item.senderName(), entry.isAvatarRemoved(), entry.isFromUser(owner.getId())) else if ((entry is TimestampEntry)) inlineText(entry) else throw IllegalArgumentException("Entry is not an Inline type: $entry")

        viewHolder.bindText(TextFormatter3.prependDirectionMark(text).toString(), basePaddingHorizontal, basePaddingVertical)
    }

    private fun addedUsersText(entry: ParticipantsAddedEntry, senderName: String?): String {
        val combinedNames: String = entry.addedUsers().joinToString(", ")
        // Without a sender name, the plural string is chosen by the number of added users;
        // otherwise the owner's own action gets the you-added string and anyone else's names the
        // sender. For example, two added users and no sender give quantity 2 with the names joined
        // by a comma and space.
        return if (senderName.isNullOrEmpty()) res.getQuantityString(PluralIds.dm_participants_added, entry.addedUsers().size, combinedNames) else if (entry.isFromUser(owner.getId())) res.getString(ResourceIds38.dm_you_added_participants, combinedNames) else res.getString(ResourceIds38.dm_participant_added_participants, senderName, combinedNames)
    }

    private fun feedbackText(entry: FeedbackSubmittedEntry): String {
        return FeedbackPromptText.getFeedbackSubmittedText(res, entry.rating(), entry.feedbackId(), entry.feedbackType())
    }

    private fun dismissedText(): String {
        return res.getString(ResourceIds38.dm_feedback_dismissed_event_text)
    }

    private fun acceptText(isFollowTrustEvent: Boolean): String {
        return res.getString(if (isFollowTrustEvent) ResourceIds38.dm_follow_accept_event_text else ResourceIds38.dm_accept_event_text)
    }

    /**
     * A new RelativeDateFormatter is built on every call.
     */
    private fun inlineText(entry: TimestampEntry): String {
        return RelativeDateFormatter(res).format(entry)
    }

    private fun groupNameChangedText(data: List<String>): String {
        val combinedNames: String = data.joinToString(", ")
        return res.getString(ResourceIds38.dm_participants_not_added, combinedNames)
    }

    private fun leftText(participantName: String?): String {
        // A null or empty name yields an empty string instead of a message; youRemovedText follows
        // the same rule.
        return if (participantName.isNullOrEmpty()) "" else res.getString(ResourceIds38.dm_participant_left, participantName)
    }

    private fun youRemovedText(participantName: String?): String {
        return if (participantName.isNullOrEmpty()) "" else res.getString(ResourceIds38.dm_participant_added_you, participantName)
    }

    private fun groupNameText(actor: String?, newConversationName: String, isCurrentUser: Boolean): String {
        // An empty new name selects the removed-name strings, otherwise the changed-name strings;
        // within each, a missing actor gives the form without a name, the owner gets the you form,
        // and anyone else gets a form naming the actor.
        return if (newConversationName.isEmpty()) {
            if (actor.isNullOrEmpty()) res.getString(ResourceIds38.dm_group_name_removed) else if (isCurrentUser) res.getString(ResourceIds38.dm_you_removed_group_name) else res.getString(ResourceIds38.dm_participant_removed_group_name, actor)
        } else {
            if (actor.isNullOrEmpty()) res.getString(ResourceIds38.dm_group_name_changed, newConversationName) else if (isCurrentUser) res.getString(ResourceIds38.dm_you_changed_group_name, newConversationName) else res.getString(ResourceIds38.dm_participant_changed_group_name, actor, newConversationName)
        }
    }

    private fun participantJoinedText(participantName: String?, isAvatarRemoved: Boolean, isCurrentUser: Boolean): String {
        // Four strings cover current user versus other and removed versus changed; the
        // current-user-and-removed case is checked first.
        val resId: Int = if (isCurrentUser && isAvatarRemoved) ResourceIds38.dm_you_removed_group_avatar else if (isCurrentUser) ResourceIds38.dm_you_changed_group_avatar else if (isAvatarRemoved) ResourceIds38.dm_participant_removed_group_avatar else ResourceIds38.dm_participant_changed_group_avatar

        // The name is passed as the format argument whichever string was chosen, and it may be
        // null.
        return res.getString(resId, participantName)
    }
}
