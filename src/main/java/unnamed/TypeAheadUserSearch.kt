package unnamed

import io.reactivex.Observable

/**
 * This class provides the plumbing to issue typeahead search requests and
 * observe them
 *
 * @param scheduleUserTypeAheadQuery The source of the raw data.
 * @param cache                      A map used for caching results.
 */
class TypeAheadUserSearch(private val scheduleUserTypeAheadQuery: TypeAheadQuery, private val cache: MapCache<String, List<TwitterUser>>) : SearchQuerySource {

    private val dispatcher: BehaviorValue<List<TwitterUser>> = BehaviorValue.Companion.empty()
    private var lastQuery: String? = null

    /**
     * @param user The user to determine searchability for.
     * @return `true` if the given user is searchable.
     */
    private fun isSearchable(user: TwitterUser): Boolean {
        // Users who are not protected, or who carry the following flag, survive filtering.
        val isFollowing = hasFollowingFlag(user.friendship)
        return !user.isProtected || isFollowing
    }

    private fun search(query: String) {
        // An empty query publishes an empty list without issuing a request or touching the cache.
        if (query.isEmpty()) {
            dispatcher.setValue(emptyList())
        } else if (cache.containsKey(query)) {
            dispatcher.setValue(cache[query]!!)
        } else {
            scheduleUserTypeAheadQuery.queryTypeAhead(query) { results, s -> onSearchResults(query, results, s) }
        }
    }

    private fun onSearchResults(query: String, results: MediaGroups, sourceToken: String) {
        val users: MutableList<TwitterUser> = results.users.mapNotNull { it.user }.toMutableList()
        removeUnsearchableUsers(users)
        cache[query] = users
        // Every response is cached, but only the response to the most recent query is published,
        // so late answers to older queries are dropped.
        if (query == lastQuery) {
            dispatcher.setValue(users)
        }
    }

    private fun removeUnsearchableUsers(users: MutableList<TwitterUser>) {
        val itr = users.iterator()
        while (itr.hasNext()) {
            if (!isSearchable(itr.next())) {
                itr.remove()
            }
        }
    }

    companion object {
        const val CACHE_SIZE = 8
    }

    override fun query(query: String): Observable<List<TwitterUser>> {
        // This must be set before searching so that the callback compares against the newest
        // query.
        lastQuery = query
        search(query)
        // distinct() suppresses any list equal to one already emitted on this subscription, not
        // just consecutive repeats.
        return dispatcher.observable().distinct()
    }
}
