// Stand-in for RxBinding 3's View bindings (com.jakewharton.rxbinding3:rxbinding, AAR only): clicks as an Observable.
@file:JvmName("RxView")

package com.jakewharton.rxbinding3.view

import android.view.View
import io.reactivex.Observable

/** Emits on each click while subscribed; disposing removes the click listener. */
fun View.clicks(): Observable<Unit> = Observable.create { emitter ->
    setOnClickListener { if (!emitter.isDisposed) emitter.onNext(Unit) }
    emitter.setCancellable { setOnClickListener(null) }
}

/** Emits on each long click while subscribed (the long click counts as handled); disposing removes the listener. */
fun View.longClicks(): Observable<Unit> = Observable.create { emitter ->
    setOnLongClickListener { if (!emitter.isDisposed) emitter.onNext(Unit); true }
    emitter.setCancellable { setOnLongClickListener(null) }
}
