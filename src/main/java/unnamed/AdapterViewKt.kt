/*
 * Wraps the adapter view in an AdapterSelectionObservable that emits Int values for item
 * selections.
 */
package unnamed

import android.widget.Adapter
import android.widget.AdapterView

fun <T : Adapter> AdapterView<T>.itemSelections(): ValueObservable<Int> {
    return AdapterSelectionObservable(this)
}
