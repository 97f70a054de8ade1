package unnamed

import com.twitter.util.user.UserIdentifier
import io.reactivex.Completable
import io.reactivex.Single

/**
 * A data source for trusted friends lists.
 */
interface TrustedFriendsRepository {

    /**
     * Checks if the trusted friends feature is enabled.
     *
     * @return `true` if the trusted friends feature is enabled.
     */
    val isTrustedFriendsFeatureEnabled: Boolean

    /**
     * Checks if the trusted friends are loaded.
     *
     * @return true if trusted friends are loaded
     */
    val isTrustedFriendsListLoaded: Boolean

    /**
     * Observes the trusted friends of the specified list.
     *
     * @param restId id of the list we're interested in.
     * @return An observable of the list's [TwitterUser]s.
     */
    fun observeTrustedFriends(restId: Long): io.reactivex.Observable<List<TwitterUser>>

    /**
     * Loads the trusted friends members of a list.
     *
     * @param restId id of the list we're loading
     * @param nextPage `true` to load the next page.
     * @return A single that emits the trusted members once loaded.
     */
    fun loadTrustedFriends(restId: Long, nextPage: Boolean): Single<List<TwitterUser>>

    /**
     * Fetches all trusted friends lists.
     *
     * @param remoteFetchOnly If set to `true` will only fetch results from the network without accessing the local database.
     */
    fun getAllTrustedFriendsLists(remoteFetchOnly: Boolean = false): io.reactivex.Observable<List<TrustedFriendsList>>

    /**
     * Refreshes the trusted friends list.
     *
     * @param restId The id of the trusted friends list to refresh.
     * @param nextPage `true` to load the next page.
     * @param clearCache `true` to clear the cache.
     * @return A completable that signals when the refresh operation is complete.
     */
    fun refreshTrustedFriends(restId: Long, nextPage: Boolean, clearCache: Boolean): Completable

    /**
     * Adds a user to the trusted friends list.
     *
     * @param restId The id of the trusted friends list.
     * @param user The user to add to the list.
     * @return A completable that signals when the add operation is complete.
     */
    fun addTrustedFriend(restId: Long, user: TwitterUser): Completable

    /**
     * Removes a user from the trusted friends list.
     *
     * @param restId The id of the trusted friends list.
     * @param user The user to remove from the list.
     * @return A completable that signals when the remove operation is complete.
     */
    fun removeTrustedFriend(restId: Long, user: TwitterUser): Completable

    /**
     * Returns the current trusted friends as a tuple of the list id and its members.
     *
     * @return A single of the current trusted friends.
     */
    fun observeTrustedFriendsMap(): Single<TwoTuple<Long, List<TwitterUser>>>

    /**
     * Entry point for callers that hold only a UserIdentifier.
     */
    companion object {

        /**
         * Returns the repository for the given owner.
         *
         * @param owner The owner user identifier.
         * @return The repository for the given owner.
         */
        fun forOwner(owner: UserIdentifier): TrustedFriendsRepository {
            // The lookup goes through CommunityRepository for the owner on every call. Nothing is
            // kept here between calls.
            return CommunityRepository.forOwner(owner).getDataSource()
        }
    }
}
