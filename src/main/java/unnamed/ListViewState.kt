/*
 * Immutable snapshot of a list's display data: name, creator details, privacy, verification, pin
 * and accessibility flags, and movement options.
 */
package unnamed

data class TwitterListViewState(
    val name: String,
    val creatorName: String,
    val creatorUsername: String,
    val creatorProfileImageUrl: String,
    val creatorId: Long,
    val isPrivate: Boolean,
    val isVerified: Boolean,
    val isPinned: Boolean,
    val widget: FocalTapActionBehavior,
    val isAccessibilityServiceEnabled: Boolean,
    val movementOptions: MovementOptions,
) : ViewState
