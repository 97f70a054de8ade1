/*
 * Serves trusted-friends lists and their members by combining remote query sources with local
 * caches. Member reads build TrustedFriendsSlicesParams for a list id. Every member result passes
 * through extractMembers, which turns a failed result into a NetworkErrorException and maps a
 * successful one to users. Refreshes write the fetched page into membersDataSource. Lists fetched
 * remotely are stored through persistListLocalDataSink, and add and remove pair each remote
 * request with the matching change to the member cache.
 */
package unnamed

import android.accounts.NetworkErrorException
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Implementation of [TrustedFriendsRepository]
 */
class ListMembersRepository(
    private val createListDataSource: CreateTrustedFriendsListOperation,
    private val getListByIdDataSource: ItemLoader,
    private val getAllListsDataSource: AllListsLoader,
    private val getListByIdLocalDataSource: DataSource<Long, List<TrustedFriendsList>>,
    private val getAllListsLocalDataSource: DataSource<ConstantFunction, List<TrustedFriendsList>>,
    private val persistListLocalDataSink: SchemaCacheStore,
    private val listMemberAddDataSource: TrustedFriendAdder,
    private val listMemberRemoveDataSource: RemoveTrustedFriendsMemberRequest,
    private val getMembersByListIdDataSource: ListLoader,
    private val getRecommendedMembersByListIdDataSource: UserOwnedRequest,
    private val membersDataSource: UserCache
) : TrustedFriendsRepository {

    override fun observeTrustedFriends(restId: Long): Observable<List<TwitterUser>> =
        membersDataSource.observeUsers(restId)

    /**
     * Creates a list, loads the first page of its members (nextPage false) and pairs the new
     * list's id with those members.
     */
    override fun observeTrustedFriendsMap() = createList().flatMap { list ->
        loadTrustedFriends(list.id, false).map {
            TwoTuple(list.id, it)
        }
    }

    override fun loadTrustedFriends(restId: Long, nextPage: Boolean): Single<List<TwitterUser>> =
        getRecommendedMembersByListIdDataSource.query(
            TrustedFriendsSlicesParams(
                listId = restId,
                shouldLoadMutedUsers = nextPage
            )
        ).K {
            extractMembers(it)
        }

    override fun refreshTrustedFriends(restId: Long, nextPage: Boolean, clearCache: Boolean): Completable =
        fetchMembersPage(restId, nextPage).B {
            // true replaces the cached users for restId with the fetched page, while false adds
            // them to what is already cached.
            when (clearCache) {
                true -> membersDataSource.replaceUsers(restId, it)
                false -> membersDataSource.addUsers(restId, it)
            }
        }

    override fun isTrustedFriendsListLoaded() =
        getRecommendedMembersByListIdDataSource.hasNextPage()

    private fun fetchMembersPage(restId: Long, nextPage: Boolean) =
        getMembersByListIdDataSource.query(
            TrustedFriendsSlicesParams(
                listId = restId,
                listMemberPageSize = LIST_MEMBERS_PAGE_SIZE,
                shouldLoadMutedUsers = nextPage
            )
        ).K {
            extractMembers(it)
        }

    /**
     * A failed result throws, so the calling stream errors with the result's message; if the
     * mapper returns null, the result becomes an empty list.
     */
    private fun extractMembers(result: Result8<List<TwitterRequest>, EntityList>): List<TwitterUser> {
        if (!result.isSuccessful) {
            throw NetworkErrorException(result.error.message)
        }

        return TwitterUserMapper.toUsers(result.value) ?: emptyList()
    }

    override fun isTrustedFriendsFeatureEnabled(): Boolean =
        getMembersByListIdDataSource.hasNextPage()

    fun createList(): Single<TrustedFriendsList> =
        createListDataSource.query(ConstantFunction).w { list ->
            persistListLocalDataSink.put(list)
        }

    /**
     * Remote lists are stored with putAll; when remoteFetchOnly is set, only this remote stream is
     * returned.
     */
    override fun getAllTrustedFriendsLists(remoteFetchOnly: Boolean): Observable<List<TrustedFriendsList>> {
        val remoteList = getAllListsDataSource.query(ConstantFunction)
            .w { lists ->
                persistListLocalDataSink.putAll(lists)
            }.n0()

        if (remoteFetchOnly) {
            return remoteList
        }

        // mergeDelayError emits local and remote lists as each arrives and holds back any error
        // until both streams end, so a remote failure does not cut off the cached lists.
        return Observable.mergeDelayError(getAllListsLocalDataSource.query(ConstantFunction).n0(), remoteList)
    }

    /**
     * Add and remove both key the remote request by list id and the user's identifier id, and pair
     * it with the membersDataSource change for the same restId and user.
     */
    override fun addTrustedFriend(restId: Long, user: TwitterUser) =
        listMemberAddDataSource.query(
            TrustedFriendAdder.TrustedFriendAddArgs(listId = restId, userId = user.userIdentifier.id)
        )
            .H()
            .d(membersDataSource.addUser(restId, user))

    override fun removeTrustedFriend(restId: Long, user: TwitterUser) =
        listMemberRemoveDataSource.query(
            RemoveTrustedFriendsMemberRequest.RemoveMemberArgs(restId, user.userIdentifier.id)
        )
            .H()
            .d(membersDataSource.removeUser(restId, user))

    companion object {
        // Only the non-recommended member fetch sends this page size.
        private const val LIST_MEMBERS_PAGE_SIZE = 150
    }
}
