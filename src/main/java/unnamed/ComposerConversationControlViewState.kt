/*
 * Holds the composer's conversation-control settings as one immutable value. The companion builds
 * the starting state for a given user.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

data class ComposerConversationControlViewState(
    val selectedControl: ConversationControl,
    val availableControls: List<ConvoControlMapper.ControlPolicy>,
    val visibility: Boolean,
    val userIdentifier: UserIdentifier,
    val enabled: Boolean,
    val userSetPolicyInSession: Boolean,
    val draftsLoadedInSession: Boolean,
    val isReply: Boolean?
) : EmptyMarker18 {
    companion object {
        /**
         * Starts with policy "all", the default policy list, hidden and enabled, with no policy
         * set by the user or drafts loaded in this session, and isReply left null.
         */
        fun create(userIdentifier: UserIdentifier): ComposerConversationControlViewState {
            return ComposerConversationControlViewState(
                selectedControl = ConversationControl.Builder()
                    .setPolicy("all")
                    .build(),
                availableControls = ConvoControlMapper.DefaultPolicies.policies,
                visibility = false,
                userIdentifier = userIdentifier,
                enabled = true,
                userSetPolicyInSession = false,
                draftsLoadedInSession = false,
                isReply = null
            )
        }
    }
}
