/*
 * On construction, subscribes to requestSignal and turns each emitted Countable2 into a
 * FetchRequest holding its count and its converted request, sent to the repository. The
 * subscription sits in a CompositeDisposable that is cleared once the signal completes.
 */
package unnamed

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action

internal class RequestSignalBinder(
    requestSignal: io.reactivex.Observable<Countable2>,
    requestTransformer: Converter<Countable2, out Request3<*, *>>,
    repository: FetchRequestManager
) {

    init {
        val subscriptions = CompositeDisposable()

        // doOnComplete is attached before subscribe so that completion of the source reaches
        // CompletionRunner.
        subscriptions.add(
            requestSignal
                .doOnComplete(CompletionRunner(subscriptions))
                .subscribe(RequestConsumer(repository, requestTransformer))
        )
    }

    private class CompletionRunner(private val disposables: CompositeDisposable) : Action {
        override fun run() {
            // Clearing disposes the subscription held in the container.
            disposables.clear()
        }
    }

    private class RequestConsumer(
        private val repository: FetchRequestManager,
        private val requestTransformer: Converter<Countable2, out Request3<*, *>>
    ) : ThrowingConsumer2<Countable2> {

        override fun accept(requestSignal: Countable2) {
            repository.requestFetch(FetchRequest(requestSignal.count(), requestTransformer.convert(requestSignal)))
        }
    }
}
