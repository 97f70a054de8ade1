/*
 * User actions on a profile view; only FollowButtonClicked carries data, its currentFollowing
 * flag.
 */
package unnamed

internal sealed class ProfileEvent : EmptyMarker7 {
    object MessageButtonClicked : ProfileEvent()
    object MoreButtonClicked : ProfileEvent()
    object CloseButtonClicked : ProfileEvent()
    object ProfileClicked : ProfileEvent()
    data class FollowButtonClicked(val currentFollowing: Boolean) : ProfileEvent()
}
