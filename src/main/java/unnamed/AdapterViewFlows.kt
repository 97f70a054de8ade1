/*
 * Exposes an adapter view's item selections as an observable of selected positions.
 */
package unnamed

import android.widget.Adapter
import android.widget.AdapterView

fun <T : Adapter> AdapterView<T>.selectedPositions(): ValueObservable<Int> = itemSelections()
