/*
 * Turns screen actions into navigation. Conversation screens go through the navigator as events
 * that wrap built arguments, and participants open as a bottom sheet on the activity's fragment
 * manager. Profiles open through ProfileLauncher.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import com.twitter.util.user.UserIdentifier

class ParticipantSheetLauncher(
    private val activity: FragmentActivity,
    private val navigator: Navigator<*>,
    private val participantSheetFactory: ParticipantSheetFactory
) {

    fun showConversationForItem(inboxItem: InboxItem2) = navigator.navigate(
        ConversationNavigationEvent(
            ConversationArgsBuilder().setInboxItem(inboxItem).build()
        )
    )

    fun showConversationById(conversationId: String) = navigator.navigate(
        ConversationNavigationEvent(
            ConversationArgsBuilder().setConversationId(conversationId).build()
        )
    )

    fun showNewConversation() =
        navigator.navigate(ConversationNavigationEvent(NewConversationArgsBuilder().build()))

    fun showParticipants(inboxItem: InboxItem2) = participantSheetFactory
        .createSheet(inboxItem).show(activity.supportFragmentManager, "TAG_USERS_BOTTOM_SHEET")

    /**
     * Adds the entry id through setTime on top of the conversation id, and the builder decides how
     * it is used.
     */
    fun showConversationAt(conversationId: String, entryId: Long) = navigator.navigate(
        ConversationNavigationEvent(
            ConversationArgsBuilder()
                .setConversationId(conversationId)
                .setTime(entryId)
                .build()
        )
    )

    /**
     * Wraps the raw id in a UserIdentifier before launching.
     */
    fun showUserProfile(userId: Long) {
        ProfileLauncher.open(activity, UserIdentifier.fromId(userId))
    }
}
