/*
 * Immutable view state: member list, query text, loading status, user ids with pending operations,
 * and an optional member id.
 */
package unnamed

data class CommunitiesMemberSearchViewState(
    val members: List<CommunityMember> = listOf(),
    val query: String = "",
    val loadingState: LoadingState = LoadingState.IDLE,
    val userIdsWithInFlightOps: Set<Long> = setOf(),
    val removeMemberId: Long? = null
) : ViewState
