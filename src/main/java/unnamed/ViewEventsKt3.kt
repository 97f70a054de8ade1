package unnamed

import android.view.View
import io.reactivex.Observable

/**
 * Emits on each long click of this view; the handled thunk is passed to the observable and
 * defaults to AlwaysHandled.
 */
fun View.longClicks(handled: Thunk3<Boolean> = AlwaysHandled): Observable<UnitValue> =
    LongClickObservable(this, handled)
