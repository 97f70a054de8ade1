/*
 * Supplies conversation items as an Observable stream of GuestSession lists.
 */
package unnamed

import io.reactivex.Observable

internal interface ConversationItemsSource {
    fun observeItems(): Observable<List<GuestSession>>
}
