package unnamed

/**
 * @param inputState The [CreateCommunityInputState] that hold the current inputs provided by the
 * user.
 * @param communityAccess The accessLevel for the community
 */
data class CreateCommunityViewState(
    val inputState: CreateCommunityInputState = CreateCommunityInputState(),
    val communityAccess: AccessLevel = AccessLevel.CLOSED,
    val showLoadingDialog: Boolean = false
) : EmptyMarker18
