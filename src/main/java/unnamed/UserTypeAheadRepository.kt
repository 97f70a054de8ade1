/*
 * Serves type-ahead user suggestions through one shared dispatcher. Results come from a cache when
 * possible; otherwise the searcher is asked and its users are cached. Because currentQuery is
 * checked, a late reply for an older query is cached but not emitted.
 */
package unnamed

import io.reactivex.Observable

internal class UserTypeAheadRepository(
  private val scheduleUserTypeAheadQuery: TypeAheadSearcher,
  private val cache: CacheMap<String, List<TwitterUser>>
) : SearchQueryProvider {
  private val dispatcher: BehaviorValue<List<TwitterUser>> = BehaviorValue.create()
  private var currentQuery: String? = null

  private fun fetchUsers(query: String) {
    // An empty query emits an empty list straight away and is never cached.
    if (query.isEmpty()) {
      dispatcher.setValue(emptyList())
      return
    }
    if (cache.containsKey(query)) {
      dispatcher.setValue(cache[query]!!)
    } else {
      scheduleUserTypeAheadQuery.queryTypeAhead(query) { results, resultQuery ->
        onUsersFetched(
          query,
          results, resultQuery
        )
      }
    }
  }

  private fun onUsersFetched(
    query: String,
    results: MediaGroups,
    resultQuery: String
  ) {
    val rawUsers = results.users.mapNotNull { it.user }
    cache[query] = rawUsers
    if (query == currentQuery) {
      dispatcher.setValue(rawUsers)
    }
  }

  override fun query(query: String): Observable<List<TwitterUser>> {
    currentQuery = query
    fetchUsers(query)
    // distinct drops any list equal to one already emitted on that subscription, not only
    // consecutive repeats.
    return dispatcher
      .asObservable()
      .distinct()
  }

  companion object
}
