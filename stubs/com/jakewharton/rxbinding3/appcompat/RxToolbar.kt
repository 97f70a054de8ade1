// Stand-in for RxBinding 3's Toolbar bindings (com.jakewharton.rxbinding3:rxbinding-appcompat, AAR only): navigation and menu clicks as Observables.
@file:JvmName("RxToolbar")

package com.jakewharton.rxbinding3.appcompat

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import io.reactivex.Observable

/** Emits on each navigation click while subscribed. */
fun Toolbar.navigationClicks(): Observable<Unit> = Observable.create { emitter ->
    setNavigationOnClickListener { if (!emitter.isDisposed) emitter.onNext(Unit) }
    emitter.setCancellable { setNavigationOnClickListener(null) }
}

/** Emits each menu item clicked while subscribed, which counts as handled. */
fun Toolbar.itemClicks(): Observable<MenuItem> = Observable.create { emitter ->
    setOnMenuItemClickListener { item ->
        if (!emitter.isDisposed) emitter.onNext(item)
        true
    }
    emitter.setCancellable { setOnMenuItemClickListener(null) }
}
