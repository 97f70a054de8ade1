/*
 * Keeps presenters registered by id. Each time the bundle source emits, every presenter is saved
 * into a StateBundle wrapped around that bundle. At registration a presenter can be restored from
 * the saved states given at construction. Registration and removal assert the main thread, and the
 * bundle subscription sits in a CompositeDisposable that ReleaseAction disposes.
 */
package unnamed

import android.os.Bundle
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import java.util.LinkedHashMap

internal class RetainedDelegateHandler private constructor(observable: EventSource<Bundle>, private val savedStates: StateBundle, releaseCompletable: CompletableAction) : StateNotifier {
    /**
     * Insertion-ordered and keyed by delegate id, so saving visits presenters in registration
     * order and each id maps to exactly one presenter.
     */
    private val delegates: MutableMap<String, StatefulPresenter<*>> = LinkedHashMap<String, StatefulPresenter<*>>()

    private class ReleaseAction(private val disposables: CompositeDisposable) : Action {
        override fun run() {
            disposables.dispose()
        }
    }

    /**
     * Wraps a possibly null Bundle with StateBundle.create before delegating to the primary
     * constructor.
     */
    constructor(observable: EventSource<Bundle>, savedStates: Bundle?, releaseCompletable: CompletableAction) : this(observable = observable, savedStates = StateBundle.create(savedStates), releaseCompletable = releaseCompletable)

    init {
        val bundles: io.reactivex.Observable<Bundle> = observable.asObservable()
        val disposables: CompositeDisposable = CompositeDisposable()
        // ReleaseAction is handed to the completable through F; when run, it disposes the bundle
        // subscription added below.
        releaseCompletable.asCompletable().F(ReleaseAction(disposables))
        disposables.add(bundles.subscribe(object : ThrowingConsumer2<Bundle?> {
            public override fun accept(t: Bundle?) {
                dispatchRestore(this@RetainedDelegateHandler, t)
            }
        }))
    }

    companion object {
        private fun dispatchRestore(handler: RetainedDelegateHandler, bundle: Bundle?) {
            handler.restoreDelegates(bundle)
        }

        private fun removeDelegate(handler: RetainedDelegateHandler, id: String) {
            Assertions.assertMainThread()
            handler.delegates.remove(id)
        }
    }

    /**
     * Only the restore path returns a live disposable, and disposing it removes the id again. A
     * new id registered without restore, or without saved state, stays in the map and gets an
     * already-disposed disposable.
     */
    override fun subscribeTo(delegate: StatefulPresenter<*>, restoreState: Boolean): Disposable {
        Assertions.assertMainThread()
        val id: String = delegate.id
        if (!delegates.containsKey(id)) {
            delegates.put(id, delegate)
            if (restoreState && savedStates.hasState(delegate)) {
                savedStates.restore(delegate)
                val handler: RetainedDelegateHandler = this
                val disposable: Disposable = RunnableDisposables.fromAction { removeDelegate(handler, id) }
                return disposable
            }
        } else {
            // A duplicate id is reported rather than thrown, and the first presenter keeps its
            // slot.
            ErrorReporter.report(IllegalStateException("Object already registered in handler: $id"))
        }
        val disposable: Disposable = RunnableDisposables.disposed()
        return disposable
    }

    private fun restoreDelegates(bundle: Bundle?) {
        val state: StateBundle = StateBundle.create(bundle)
        val iterator = delegates.values.iterator()
        while (iterator.hasNext()) {
            // Despite the method name, this writes each presenter's state into the emitted bundle.
            state.save(iterator.next() as StatefulPresenter<*>)
        }
    }
}
