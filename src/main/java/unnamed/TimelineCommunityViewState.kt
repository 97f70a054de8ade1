/*
 * ViewState holding a single community, compared by value as a data class.
 */
package unnamed

data class TimelineCommunityViewState(
    val community: Community
) : ViewState
