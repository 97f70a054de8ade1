/*
 * Builds a ViewDelegateBinder whose delegates come from the given factory. Each View is cast to V
 * unchecked, so a mismatched View fails only once V-specific members are used.
 */
package unnamed

import android.view.View

fun <V : View, VM : MapValue, VD : ViewHost2<out View>> createBinder(
    viewBinder: ViewModelBinder<in VD, in VM>,
    viewDelegateFactory: (V) -> VD
): ViewBinder7<*, *> = ViewDelegateBinder<V, VM, VD>(viewBinder) { createViewDelegate(viewDelegateFactory, it) }

private fun <V : View, VD : ViewHost2<out View>> createViewDelegate(viewDelegateFactory: (V) -> VD, view: View): VD =
    @Suppress("unchecked_cast")
    viewDelegateFactory(view as V)
