package unnamed

import io.reactivex.disposables.Disposable

interface ViewModelBinder<VD, VM> {
    /**
     * The caller holds the returned Disposable and ends the binding through it.
     */
    fun bind(viewDelegate: VD, viewModel: VM): Disposable
}
