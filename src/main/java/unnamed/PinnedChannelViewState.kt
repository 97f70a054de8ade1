/*
 * Immutable view state for a pinned channel: its name, creator details, privacy, verification and
 * pin flags, optional thumbnail, accessibility flag and movement options.
 */
package unnamed

internal data class PinnedChannelViewState(
    val name: String,
    val creatorName: String,
    val creatorUsername: String,
    val creatorProfileImageUrl: String,
    val creatorId: Long,
    val isPrivate: Boolean,
    val isVerified: Boolean,
    val isPinned: Boolean,
    val thumbnail: AvatarType?,
    val isAccessibilityServiceEnabled: Boolean,
    val movementOptions: MovementOptions
) : ViewState2
