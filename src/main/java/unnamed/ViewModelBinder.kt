package unnamed

import android.view.View

interface ViewModelBinder<VD : ViewDelegate<out View>, VM : ViewModelHolder> {
    /**
     * The caller holds the returned Disposable2 and ends the binding through it.
     */
    fun bind(viewDelegate: VD, viewModel: VM): Disposable2
}
