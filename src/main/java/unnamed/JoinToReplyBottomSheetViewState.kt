/*
 * View state recording whether the user is a member, false by default.
 */
package unnamed

data class JoinToReplyBottomSheetViewState(
    val isMember: Boolean = false,
) : EmptyMarker18
