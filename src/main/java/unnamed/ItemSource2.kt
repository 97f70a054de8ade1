/*
 * Declares a stream of nullable notification items and a method for submitting items.
 */
package unnamed

import io.reactivex.Observable

interface ItemSource2 {
    fun observeItems(): Observable<NotificationInfo?>
    fun submitItem(item: NotificationInfo?)
}
