package unnamed

import android.view.View
import io.reactivex.disposables.CompositeDisposable

/**
 * The weaver's bindings of one view tree, as [ViewTreeBinder] collects them, kept on the tree's root
 * view under [tagKey] (not the delegate binder [ViewModelBinder]).
 */
class ViewModelBinder2 private constructor(private val bindings: List<ViewFactoryProvider3>) {

    private val disposables = CompositeDisposable()

    /** Binds each view of the tree to its view model from [factory] until [releaseCompletable] completes. */
    fun bind(factory: StoreProvider, releaseCompletable: CompletableAction) {
        bindings.forEach { disposables.add(it.createView(factory)) }
        releaseCompletable.onCompleteRun { clear() }
    }

    /** Ends the bindings made so far. */
    fun clear() {
        disposables.clear()
    }

    companion object {
        @JvmStatic
        val tagKey: Int = R.id.weaver_view_model_binder

        @JvmStatic
        fun create(view: View, bindings: List<ViewFactoryProvider3>): ViewModelBinder2 =
            ViewModelBinder2(bindings).also { view.setViewModelBinder(it) }
    }
}
