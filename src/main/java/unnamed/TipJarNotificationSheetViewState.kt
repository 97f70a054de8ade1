/*
 * Holds the immutable display state of a tip notification sheet as one data class implementing
 * ViewState, where a changed state is a new instance, for example one built with the data-class
 * copy method.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

/**
 * Every field has a default, so a no-argument instance is valid; in it strings are empty, ids are
 * 0, animationEmoji and currentUser are null, and only showIconOnProfileImage starts true.
 */
data class TipJarNotificationSheetViewState(
    val loading: Boolean = false,
    val error: Boolean = false,
    val userName: String = "",
    val userId: Long = 0,
    val tipId: String = "",
    val profileImageUrl: String = "",
    val actionTitleResId: Int = 0,
    val actionTitleArg: String = "",
    val subtitleText: String = "",
    val showIconOnProfileImage: Boolean = true,
    val showSendAnimation: Boolean = false,
    val showReceivedAnimation: Boolean = false,
    val animationEmoji: EmojiIcon? = null,
    val showTopBarMoreButton: Boolean = false,
    val isUserBlocked: Boolean = false,
    val showQuickReply: Boolean = false,
    val currentUser: UserIdentifier? = null,
    val userIdToBlock: Long = 0,
    val userNameToBlock: String = "",
    val showReactionPicker: Boolean = false
) : ViewState
