/*
 * Lists the five states a community feed can be in, each a singleton object.
 */
package unnamed

sealed class CommunityFeedState : EmptyMarker7 {
    object Loading : CommunityFeedState()
    object Retry : CommunityFeedState()
    object Error : CommunityFeedState()

    object Content : CommunityFeedState()
    object Empty : CommunityFeedState()
}
