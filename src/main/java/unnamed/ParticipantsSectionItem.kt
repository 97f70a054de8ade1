/*
 * Timeline item for a join-conversation entry in a group DM. When binding, the logged-in user's id
 * is removed from the entry's participant ids, and that remaining list decides what is shown: the
 * participant count text with its count highlighted in the accent color, a facepile of known
 * participants, the avatar of the entry's user, and a protected-account warning if the viewer is
 * protected. The view holder looks up its child views once from the participants layout, and
 * tapping the who-added-you area opens the sender's profile.
 */
package unnamed

import android.app.Activity
import android.text.SpannableString
import android.text.Spanned.SPAN_INCLUSIVE_EXCLUSIVE
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isGone
import com.twitter.media.ui.image.UserImageView
import com.twitter.ui.widget.FacepileView
import com.twitter.util.user.UserIdentifier

/**
 * View item for a join conversation entry in a group thread.
 * Shows who added the user, the participants in the group that aren't the logged in user,
 * and a warning when the logged in user is protected.
 */
internal class ParticipantsSectionItem(
    activity: Activity,
    owner: UserIdentifier,
    entryLookupManager: EntryLookupManager,
    lastReadMarkerHandler: FirstItemTracker,
    typingIndicatorController: TypingIndicatorController,
    educationController: ReactionEducationTracker,
    private val openUsersBottomSheetListener: View.OnClickListener,
    private val joinedUsersManager: JoinedUsersManager,
    private val isProtectedUser: Boolean
) : TextItemAdapter(activity, owner, entryLookupManager, lastReadMarkerHandler, typingIndicatorController, educationController) {

    /**
     * Resolved once at construction and reused for every bind.
     */
    private val accentColor: Int = ColorResolver2.resolveColor(activity, ColorAttrs.accentColor)

    /**
     * The count string comes from one plural resource and is then inserted into a second plural
     * sentence, so the same count picks the plural form of both.
     */
    private fun buildParticipantsText(participantCount: Int): SpannableString {
        val participantCountString = res
            .getQuantityString(DmPlurals.participant_count, participantCount, participantCount)
        val participantsText = SpannableString(
            res.getQuantityString(
                DmPlurals.participants_in_group,
                participantCount,
                participantCountString
            )
        )
        // The count is located in the finished sentence, and only that substring is colored; e.g.
        // if it starts at index 10 and is 14 characters long, the span covers 10 to 24.
        val start: Int = participantsText.indexOf(participantCountString)
        participantsText.setSpan(ForegroundColorSpan(accentColor), start, start + participantCountString.length, SPAN_INCLUSIVE_EXCLUSIVE)
        return participantsText
    }

    private fun openParticipantProfile(entry: JoinConversationEntry, view: View) {
        UserProfileLauncher.launch(
            activity,
            UserIdentifier.fromId(entry.senderId)
        )
    }

    override fun bindViewHolder(viewHolder: TextItemViewHolder, item: TimelineItem, releaseCompletable: CompletableAction) {
        // Other holder types return before anything is bound, including the base class binding at
        // the end.
        if (viewHolder !is ParticipantsViewHolder) {
            return
        }

        val textEntry = item.entry as JoinConversationEntry

        // participants other than the logged in user
        val participants: List<Long> =
            textEntry.dataSnapshot.minus(owner.id)
        // E.g. a snapshot of ids 1, 2 and 3 with owner 2 leaves 1 and 3, so the section shows a
        // count of 2; a snapshot holding only the owner leaves an empty list and hides the
        // section.
        val hasOtherParticipants = participants.isNotEmpty()
        val protectedAccountWarning =
            hasOtherParticipants && isProtectedUser
        with(viewHolder as ParticipantsViewHolder) {
            // Visibility is set in both directions on every bind because holders are reused for
            // different entries.
            participantsInGroupText.isGone = !hasOtherParticipants
            participantAvatars.isGone = !hasOtherParticipants
            addedYouAvatar.isGone = !hasOtherParticipants
            // The warning shows only when the viewer is protected and at least one other
            // participant exists.
            protectAccountWarning.isGone = !protectedAccountWarning

            if (hasOtherParticipants) {
                participantsInGroupText.text = buildParticipantsText(participants.size)
                // Ids that JoinedUsersManager cannot resolve are dropped, so the facepile can show
                // fewer faces than the counted participants.
                participantAvatars.setUsersExcludingId(
                    participants.mapNotNull {
                        joinedUsersManager.getUser(it)
                    },
                    owner.id
                )
                whoAddedYouContainer.setOnClickListener { view -> openParticipantProfile(textEntry, view) }
                addedYouAvatar.setUser(item.user)
                participantsContainer.setOnClickListener(openUsersBottomSheetListener)
            }
        }

        // The base binding runs after the participant views have been set up.
        super.bindViewHolder(viewHolder, item, releaseCompletable)
    }

    override fun createViewHolder(parent: ViewGroup): TextItemViewHolder {
        return ParticipantsViewHolder(parent, textItemBinder)
    }

    /**
     * Holds direct references to the participants layout's child views, found once when the holder
     * is created.
     */
    internal class ParticipantsViewHolder(root: ViewGroup, inlineTextItemBinder: ConversationEntryRenderer) :
        TextItemViewHolder(root, inlineTextItemBinder, DmLayouts.participants_item) {
        val whoAddedYouContainer: ViewGroup = heldView.findViewById(ViewTagIds.who_added_you_container)
        val addedYouAvatar: UserImageView = heldView.findViewById(ViewTagIds.added_you_avatar)
        val participantsContainer: ViewGroup = heldView.findViewById(ViewTagIds.participants_container)
        val participantsInGroupText: TextView = heldView.findViewById(ViewTagIds.participants_in_group)
        val protectAccountWarning: TextView = heldView.findViewById(ViewTagIds.protect_account_warning)
        val participantAvatars: FacepileView = heldView.findViewById(ViewTagIds.participant_avatars)
    }
}
