/*
 * Runs every registered ViewVisitor against a view once the view is attached, on the given
 * scheduler. Each visit is wrapped so that a thrown error is reported and replaced by an empty
 * result, letting the other visitors finish. Subscriptions are held until releaseCompletable
 * completes, which disposes them all.
 */
package unnamed

import android.view.View
import io.reactivex.Observable
import io.reactivex.Scheduler

internal class ViewVisitorRunner constructor(
  val viewVisitors: Set<ViewVisitor>, private val workScheduler: Scheduler,
  releaseCompletable: CompletableAction
) : ViewEventListener {
  private val disposables = CompositeDisposable()

  init {
    releaseCompletable.onCompleteRun { disposables.dispose() }
  }

  override fun onShow() {
  }

  override fun onHide() {
  }

  override fun onViewAttached(view: View) {
    disposables += Observable.fromIterable(viewVisitors)
      .flatMap { visitViewAsync(view, it) }
      .subscribeOn(workScheduler)
      .subscribe()
  }

  private fun visitViewAsync(view: View, visitor: ViewVisitor): Observable<Unit> {
    return Observable.fromCallable { visitView(visitor, view) }
      .onErrorResumeNext { resume: Throwable -> handleVisitError(resume) }
  }

  private fun visitView(visitor: ViewVisitor, view: View) {
    visitor.visit(view)
  }

  private fun handleVisitError(resume: Throwable): Observable<Unit> {
    ErrorReporter.report(resume)
    return Observable.empty()
  }
}
