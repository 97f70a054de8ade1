package unnamed

import android.view.View
import com.twitter.app.arch.base.WeaverViewDelegateBinder

/**
 * Wraps a View-to-delegate factory in a binder that calls it with each root view it binds.
 */
fun <VI : ViewIntent, VS : ViewState, SE> createViewDelegateBinder(
    factory: (View) -> ViewDelegate<VS, VI, SE>
): ViewBinder<*, *> {
    return ViewDelegateBinder(
        delegateBinder = WeaverViewDelegateBinder<VS, SE, VI>()
    ) { rootView ->
        factory(rootView)
    }
}
