/*
 * Binds a view model of type VM to a view V and returns a Disposable.
 */
package unnamed

import android.view.View

interface ViewBinder7<V : View, VM : MapValue> {
    fun bind(view: V, viewModel: VM): Disposable
}
