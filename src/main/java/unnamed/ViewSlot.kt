package unnamed

import android.view.View
import android.view.ViewStub
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.reactivex.subjects.BehaviorSubject

/**
 * A view that a layout holds as a ViewStub (bindStubId) until it is first needed: inflating the
 * stub puts the view (bindViewId) in its place. Callers that wait for the view get it once it is
 * inflated, at once when it already is; show and hide change its visibility, inflating it first
 * for show.
 */
open class ViewSlot<V : View>(
    private val containerView: View,
    private val bindStubId: Int,
    private val bindViewId: Int
) {
    private val inflatedView = BehaviorSubject.create<V>()
    private var style: Any? = null

    init {
        // The view may already be in the layout (a stub and view of the same id, or inflated before).
        if (containerView.findViewById<View>(bindStubId) !is ViewStub) {
            containerView.findViewById<V>(bindViewId)?.let { inflatedView.onNext(it) }
        }
    }

    fun isInflated(): Boolean = inflatedView.hasValue()

    /** The view, inflating its stub the first time. */
    fun inflate(): V {
        inflatedView.value?.let { return it }
        val stub = containerView.findViewById<View>(bindStubId)
        val view: V = if (stub is ViewStub) {
            stub.inflatedId = bindViewId
            @Suppress("UNCHECKED_CAST")
            stub.inflate() as V
        } else {
            containerView.findViewById(bindViewId)
        }
        inflatedView.onNext(view)
        return view
    }

    fun getView(): V = inflate()

    fun show() {
        inflate().visibility = View.VISIBLE
    }

    fun hide() {
        inflatedView.value?.visibility = View.GONE
    }

    fun isShowing(): Boolean = inflatedView.value?.visibility == View.VISIBLE

    /** The style that the slot's view is bound with (a label's look, ...). */
    fun setStyle(style: Any?) {
        this.style = style
    }

    fun getStyle(): Any? = style

    /** The view once it is inflated. */
    fun observeView(): Observable<V> = inflatedView.take(1)

    fun observeInflated(): Observable<V> = observeView()

    fun onViewInflatedSingle(): Single<V> = Single.wrap(inflatedView.firstOrError())

    fun onViewInflated(action: Consumer<V>) = observeView().subscribe(action)

    /** Shows the view (inflating it first), then runs the action on it. */
    fun whenAvailable(action: Consumer<V>) {
        show()
        action.accept(inflate())
    }

    /** Runs the action on the view only when it is already inflated. */
    fun withView(action: Consumer<V>) {
        inflatedView.value?.let { action.accept(it) }
    }

    fun doOnInflate(action: (V) -> Unit) {
        observeView().subscribe { action(it) }
    }

    /** Hides the view, when there is one. */
    fun clear() = hide()
}
