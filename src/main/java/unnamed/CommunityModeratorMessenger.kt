/*
 * Shows an in-app message reporting whether a moderator change on a community member succeeded.
 * sendModeratorMessage picks the success or failure builder, and each builder maps the action to a
 * title string resource and an icon value. buildMessage then formats the title with the user's
 * @-prefixed username before the manager displays it. REMOVE_MEMBER has no message in either
 * branch and throws IllegalStateException, so callers must pass only moderator actions.
 */
package unnamed

import android.app.Activity

class CommunityModeratorMessenger(
    private val inAppMessageManager: InAppMessageManager,
    private val activity: Activity
) {
    fun sendModeratorMessage(
        user: TwitterUser,
        action: ParticipantAction,
        success: Boolean
    ) {
        // Success and failure use separate string resources and icon values for the same action.
        val message = if (success) buildSuccessMessage(user, action) else buildFailureMessage(
            user,
            action
        )
        inAppMessageManager.show(message)
    }

    private fun buildFailureMessage(
        user: TwitterUser,
        action: ParticipantAction
    ): SystemInAppMessageData {
        return when (action) {
            ParticipantAction.REMOVE_MEMBER -> throw IllegalStateException("Communities remove member doesn't contain a failure message")
            ParticipantAction.ADD_MODERATOR -> buildMessage(
                R.string.communities_add_moderator_failure,
                user,
                31
            )
            ParticipantAction.REMOVE_MODERATOR -> buildMessage(
                R.string.communities_remove_moderator_failure,
                user,
                31
            )
        }
    }

    private fun buildSuccessMessage(
        user: TwitterUser,
        action: ParticipantAction
    ): SystemInAppMessageData {
        return when (action) {
            ParticipantAction.REMOVE_MEMBER -> throw IllegalStateException("Communities remove member doesn't contain a success message")
            ParticipantAction.ADD_MODERATOR -> buildMessage(
                R.string.communities_add_moderator_success,
                user,
                32
            )
            ParticipantAction.REMOVE_MODERATOR -> buildMessage(
                R.string.communities_remove_moderator_success,
                user,
                32
            )
        }
    }

    /**
     * The title resource takes the username as its one format argument, and an empty string is
     * used if addAtPrefix returns null. The message always uses a medium timeout and an empty
     * third field.
     */
    private fun buildMessage(
        titleRes: Int,
        user: TwitterUser,
        icon: Int
    ): SystemInAppMessageData {
        val username = addAtPrefix(user.username) ?: ""
        val title = activity.getString(titleRes, username)
        return SystemInAppMessageData(
            title,
            MessagePresenter.Timeout.Medium,
            "",
            icon
        )
    }
}
