/*
 * Holds the header's community, which may be null, and its join status, which defaults to UNKNOWN.
 */
package unnamed

data class CommunitiesDetailHeaderViewState(val community: Community?, val joinButtonState: JoinStatus = JoinStatus.UNKNOWN) :
    ViewState
