package unnamed

import android.view.View

/**
 * Each call returns a new LayoutChangeObservable bound to this view.
 */
internal fun View.layoutChangeEvents(): io.reactivex.a<LayoutChangeEvent> = LayoutChangeObservable(this)
