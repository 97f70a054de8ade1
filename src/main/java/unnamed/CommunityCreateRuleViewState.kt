/*
 * Immutable view state pairing a community with an optional rule, its input state and UI flags.
 */
package unnamed

data class CommunityCreateRuleViewState(
    val community: Community,
    val communityRule: CommunityRule?,
    val inputState: CommunityCreateRuleInputState,
    val showDeleteButton: Boolean,
    val showLoadingDialog: Boolean = false,
) : ViewState
