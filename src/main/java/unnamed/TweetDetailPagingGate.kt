/*
 * Allows paging only after the initial fetch has finished and the default policy is active.
 */
package unnamed

class TweetDetailPagingGate(
    private val defaultPagingPolicy: RefreshPolicy,
    private val tweetDetailInitialFetchStateHandler: InitialFetchTracker
) : ReadOnlyMarker {
  override fun isActive(): Boolean {
    // The && stops early, so the policy is not asked until the fetch is done.
    return tweetDetailInitialFetchStateHandler.getInitialFetchComplete() &&
        defaultPagingPolicy.isActive()
  }
}
