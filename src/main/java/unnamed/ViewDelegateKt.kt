/*
 * Adapts a view-delegate factory into a ViewBinder7 that caches one delegate per root view in a
 * view tag and passes it, with the view model, to one shared WeaverViewDelegateBinder.
 */
package unnamed

import android.view.View
import com.twitter.app.arch.base.WeaverViewDelegateBinder
import com.twitter.app.arch.mvi.MviViewModel

fun <VI : Any, VS : Any, SE> createViewDelegateBinder(
    factory: (View) -> ViewDelegate<VS, VI, SE>
): ViewBinder7<View, MviViewModel<VS, VI, SE>> {
    val delegateBinder = WeaverViewDelegateBinder<VS, SE, VI>()
    return object : ViewBinder7<View, MviViewModel<VS, VI, SE>> {
        // A delegate already on the root view is reused; otherwise the factory makes one for it.
        override fun bind(view: View, viewModel: MviViewModel<VS, VI, SE>): Disposable {
            // as? checks only the erased ViewDelegate type, so a tagged delegate with other type
            // arguments passes unchecked.
            @Suppress("UNCHECKED_CAST")
            val delegate = view.getTag(R.id.weaver_view_delegate) as? ViewDelegate<VS, VI, SE>
                ?: factory(view).also { view.setTag(R.id.weaver_view_delegate, it) }
            return delegateBinder.bind(delegate, viewModel)
        }
    }
}
