/*
 * New-replies banner stub state; disabled unless isEnabled is passed as true.
 */
package unnamed

data class TweetDetailNewRepliesBannerViewStubState(
    val isEnabled: Boolean = false,
) : EmptyMarker18
