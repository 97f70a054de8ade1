/*
 * Mirrors a view's lifecycle into a NotificationFilter: show and hide set filterFlag, while resume
 * and pause set enabledFlag. All four subscriptions are disposed together when releaseCompletable
 * completes.
 */
package unnamed

import io.reactivex.disposables.CompositeDisposable

class FilterLifecycleBinder(releaseCompletable: CompletableAction, filter: NotificationFilter, viewLifecycle: ViewLifecycle2) {
    init {
        val subscriptions = CompositeDisposable()

        subscriptions.addAll(
            viewLifecycle.onShow().subscribe { filter.filterFlag.set(true) },
            viewLifecycle.onHide().subscribe { filter.filterFlag.set(false) },
            viewLifecycle.onResume().subscribe { filter.enabledFlag.set(true) },
            viewLifecycle.onPause().subscribe { filter.enabledFlag.set(false) }
        )

        releaseCompletable.onCompleteRun { subscriptions.dispose() }
    }
}
