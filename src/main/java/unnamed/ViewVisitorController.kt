package unnamed

import android.view.View
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

/**
 * Collects the attached views and, when shown, passes each of them to the [ViewVisitor.visit] method of every
 * [ViewVisitor].
 *
 * @param viewVisitors set of [ViewVisitor] to apply to each view.
 * @param workScheduler [WorkScheduler] on which to execute the work.
 * @param releaseCompletable disposes the work once its completable completes.
 */
class ViewVisitorController(
    val viewVisitors: Set<ViewVisitor>,
    private val workScheduler: WorkScheduler,
    private val releaseCompletable: CompletableAction
) : ViewEventListener {

    private val traversedViews = arrayListOf<View>()

    override fun onShow() {
        // Copies the list so that later onViewAttached or onHide calls cannot change it while the
        // worker iterates.
        val visits = Observable
            .fromIterable(traversedViews.toMutableList())
            .observeOn(workScheduler)
            .flatMap { view -> Observable.fromIterable(viewVisitors).map { visitor -> view to visitor } }
        val disposable = CompositeDisposable()
        // Each onShow starts a new subscription, and it is disposed only when the release
        // completable completes.
        releaseCompletable.completable().subscribe { disposable.dispose() }
        // A visitor's exception is reported and swallowed, so the other visitors and views still
        // run and the stream does not end.
        disposable.add(visits.subscribe { (view, visitor) ->
            runCatching { visitor.visit(view) }
                .exceptionOrNull()
                ?.let { ErrorReporter.report(it) }
        })
    }

    override fun onHide() {
        traversedViews.clear()
    }

    override fun onViewAttached(view: View) {
        traversedViews.add(view)
    }
}
