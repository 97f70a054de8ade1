/*
 * Immutable view state holding a community's rules plus reordering and loading flags.
 */
package unnamed

data class CommunityEditRulesViewState(
    val community: Community,
    val rulesList: List<CommunityRule>,
    val isReordering: Boolean = false,
    val showLoadingDialog: Boolean = false,
) : ViewState
