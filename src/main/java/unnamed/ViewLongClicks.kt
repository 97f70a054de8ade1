/*
 * Thin View extensions, each forwarding to another function. Several forward to a function of a
 * different name, so callers get that function's events.
 */
package unnamed

import android.view.MotionEvent
import android.view.View

public fun View.bindVisibility(source: () -> Boolean): io.reactivex.Observable<Unit> =
	ViewVisibilityKt.bindVisibility(this, source)

public fun View.bindEnabled(openToWhenEnabled: (() -> Boolean)? = null): io.reactivex.Observable<Unit> =
	ViewEnabledKt.bindEnabled(this, openToWhenEnabled)

public fun View.clicks(): io.reactivex.Observable<Unit> = ViewClicksKt.clicks(this)

public fun View.focusChanges(): ValueObservable<Boolean> = ViewFocusKt.focusChanges(this)

/**
 * Emits whatever layoutChanges() emits.
 */
public fun View.longClicks(): io.reactivex.Observable<Unit> = layoutChanges()

/**
 * JvmOverloads adds a Java overload without the predicate, which then defaults to null.
 */
@JvmOverloads
public fun View.touches(predicate: ((MotionEvent) -> Boolean)? = null): io.reactivex.Observable<MotionEvent> =
	ViewTouchesKt.touches(this, predicate)

public fun View.attachStateChanges(): io.reactivex.Observable<ViewAttachEvent> = attachEvents()

public fun View.focusEvents(): io.reactivex.Observable<Unit> = layoutChangeEvents()

/**
 * Forwards to visibilityChanges().
 */
public fun View.scrollEvents(): io.reactivex.Observable<LayoutChangeEvent> = visibilityChanges()
