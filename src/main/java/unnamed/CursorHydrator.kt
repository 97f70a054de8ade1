/*
 * Turns a stream of cursor outcomes into a stream of list outcomes. On success it either wraps the
 * cursor so rows map through the hydrator lazily, or reads every row into a list at once. Pending,
 * idle and failed outcomes pass on as the same case.
 */
package unnamed

import android.database.Cursor
import java.util.ArrayList

fun <MODEL, GETTERS> DataSource<NoValue, Outcome<Cursor>>.hydrate(hydrator: Mapper<in GETTERS, MODEL>, source: CursorSource, useCursorAdapter: Boolean): DataSource<NoValue, Outcome<ItemList<MODEL>>> {
    return TypedCursorSource<GETTERS>(this, source).map { event ->
        when (event) {
            is Outcome.Success -> if (useCursorAdapter) {
                Outcome.Success(HydratedCursor(CursorAdapter2(event.value), hydrator))
            } else {
                val cursor = event.value
                val items = ArrayList<MODEL>()
                // moveToFirst returns false for an empty cursor, so an empty list is emitted
                // instead of mapping a row that does not exist.
                if (cursor.moveToFirst()) {
                    do {
                        items.add(hydrator.transform(cursor.current()))
                    } while (cursor.moveToNext())
                }
                Outcome.Success(Event(items))
            }
            is Outcome.Pending -> Outcome.Pending
            is Outcome.Idle -> Outcome.Idle
            is Outcome.Failed -> Outcome.Failed
        }
    }
}
