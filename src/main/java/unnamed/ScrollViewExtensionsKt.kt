/*
 * Exposes a NestedScrollView's scroll changes as an Observable by passing itself to
 * scrollChangeEvents.
 */
package unnamed

import androidx.core.widget.NestedScrollView
import io.reactivex.Observable

fun NestedScrollView.scrollChangeEvents(): Observable<ViewScrollChangeEvent> {
    return scrollChangeEvents(this)
}
