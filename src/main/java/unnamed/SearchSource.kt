/*
 * Searches by query and an optional paging cursor, returning results as a Single.
 */
package unnamed

interface SearchSource {

    fun search(query: String, cursor: String?): Single<DmSearchResults>
}
