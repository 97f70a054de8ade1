/*
 * Loads the current user's followers and follower intersections from the Periscope API, and stores
 * every returned user in UserCache. It keeps the resulting ids and counts for callers. A
 * RequestState flag stops repeat network calls until clear resets it, a request fails, or a caller
 * forces a fetch. Switching currentUser to another id calls clear.
 */
package unnamed

import java.util.concurrent.TimeUnit
import tv.periscope.android.api.ApiManager
import tv.periscope.android.api.GetIntersectionsResponse
import tv.periscope.android.api.PsUser

class FollowersIntersectionsLoader(
    private val apiManager: ApiManager,
    private val userCache: UserCache
) {
    /**
     * The initial value is read from the cache at construction. Setting a user with the same id
     * keeps the fetch flags and data.
     */
    var currentUser: PsUser = userCache.getCurrentUser()
        set(value) {
            if (field.id != value.id) {
                // current user changed, reset
                clear()
            }
            field = value
        }

    var intersections: List<String> = emptyList()
        private set

    var totalIntersectionsCount: Int = 0
        private set

    var hasLargeFollowerCount: Boolean = false
        private set

    private var followers: List<String> = emptyList()
    private var followingIds: List<String> = emptyList()
    private val requestState = RequestState()

    /**
     * Resets the fetch flags and the private id lists. The public intersections and counts keep
     * their last values until the next response.
     */
    fun clear() {
        requestState.reset()
        followingIds = emptyList()
        followers = emptyList()
    }

    fun fetchFollowersAndIntersections(forceFetch: Boolean = false): Completable {
        if (forceFetch || !requestState.followersAndIntersectionsFetched) {
            // The flag is set when the Completable is built, before subscription, so a later call
            // without forceFetch completes at once; a failed request clears it again.
            requestState.followersAndIntersectionsFetched = true
            // Runs on the io scheduler with a 15 second timeout, then applies the response before
            // switching to the main thread for completion.
            return apiManager.getFollowersAndIntersections(currentUser.id)
                .subscribeOn(Schedulers.io())
                .timeout(15, TimeUnit.SECONDS)
                .map { response -> applyResponse(response) }
                .doOnError { requestState.followersAndIntersectionsFetched = false }
                .observeOn(AndroidSchedulers.mainThread())
                .toCompletable()
        }
        // The data is already fetched and the fetch is not forced, so this completes at once and
        // leaves the stored data as it is.
        return Completable.complete()
    }

    private fun applyResponse(response: GetIntersectionsResponse) {
        followers = response.followers.map { cacheUserId(it) }
        // Null intersections become an empty list and a null hasLargeFollowerCount becomes false.
        // The followers list is mapped without a null fallback.
        intersections = response.intersections?.map { cacheUserId(it) } ?: emptyList()
        totalIntersectionsCount = response.totalIntersectionsCount
        hasLargeFollowerCount = response.hasLargeFollowerCount ?: false
    }

    /**
     * Stores the whole user in the cache as a side effect of extracting its id.
     */
    private fun cacheUserId(user: PsUser): String {
        userCache.cacheUser(user)
        return user.id
    }

    private data class RequestState(
        var followersAndIntersectionsFetched: Boolean = false,
        var followingFetched: Boolean = false
    ) {
        fun reset() {
            followersAndIntersectionsFetched = false
            followingFetched = false
        }
    }

    companion object
}
