/*
 * Contract that maps a query string to an RxJava Observable of user lists.
 */
package unnamed

interface SearchQueryProvider {
    fun query(query: String): io.reactivex.Observable<List<TwitterUser>>
}
