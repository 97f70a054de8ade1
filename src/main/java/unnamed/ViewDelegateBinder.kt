package unnamed

import android.view.View
import io.reactivex.disposables.Disposable

/**
 * Similar to `ViewModelBinder`, but provides a `Mapper2` to create delegate view hosts. The view hosts
 * can be used to pass state from the view model to a view, which can be used to implement view
 * operations.
 */
public class ViewDelegateBinder<V : View, VM : MapValue, out VD : ViewHost2<out View>?>(
    private val viewBinder: ViewModelBinder<in VD, in VM>,
    private val viewDelegateFactory: Mapper2<in V, out @UnsafeVariance VD>,
) : ViewBinder7<V, VM> {

    /**
     * Bind the given [viewModel] to the given [view].
     */
    override fun bind(view: V, viewModel: VM): Disposable {
        val viewData = view.getTagValue(TAG)

        // A delegate already on the view is reused; otherwise the factory builds one and stores it
        // under TAG, so later binds reuse it.
        val viewDelegate = viewData as? VD ?: viewDelegateFactory.apply(view).also {
            view.setTag(TAG, it)
        }

        return viewBinder.bind(viewDelegate, viewModel)
    }

    companion object {
        private val TAG = TagKeys.viewDelegate
    }
}
