/*
 * Turns events from event sources into breadcrumbs and reports them to Analytics, logging stream
 * errors through ErrorReporter. A source's stream is registered once, keyed by the id from
 * provideRenderer(). All resulting subscriptions share one CompositeDisposable, which is disposed
 * when the release completable finishes.
 */
package unnamed

import io.reactivex.disposables.CompositeDisposable
import java.util.HashSet

class BreadcrumbEventSubscriber(
    private val eventConverter: SearchEventBreadcrumbFactory,
    private val workScheduler: WorkScheduler,
    private val releaseCompletable: CompletableAction
) : EventSubscriber<EventPayload> {
    private val disposables = CompositeDisposable()
    private val subscribedSources: HashSet<EventSourceId> = HashSet()

    init {
        // After disposal, RxJava's CompositeDisposable disposes any later-added subscription at
        // once.
        releaseCompletable.onCompleteRun { disposables.dispose() }
    }

    override fun subscribe(eventSource: ListRenderer<EventPayload>) {
        // Each event source is subscribed to only once.
        if (!subscribedSources.contains(eventSource.provideRenderer())) {
            subscribedSources.add(eventSource.provideRenderer())
            disposables.plusAssign(
                eventSource
                    .onEvent()
                    .filter { it.payload() !is UnconvertiblePayload }
                    .subscribeOn(workScheduler)
                    .observeOn(workScheduler)
                    .flatMap { event ->
                        eventConverter
                            .createBreadcrumb(event, null)
                            ?.let { io.reactivex.Observable.just(it) }
                            ?: io.reactivex.Observable.empty()
                    }
                    .subscribe(
                        Analytics::report,
                        ErrorReporter::log)
            )
        }
    }
}
