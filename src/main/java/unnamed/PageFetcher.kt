/*
 * Fetches one page from the remote source on the IO scheduler and publishes the result on the main
 * scheduler through a BehaviorSubject. Every subscription to observePages starts a new fetch.
 * Because the subject replays its latest value, a new subscriber also receives the previous result
 * at once.
 */
package unnamed

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class PageFetcher(
    private val pageRemoteDataSource: NftProfileImageRequest,
    private val pageRequestConfig: ParamsRequest,
    private val ioScheduler: Scheduler,
    private val mainScheduler: Scheduler,
) {
    private val emitter = BehaviorSubject.create<RequestResponse<ActionPayload, RequestError>>()

    private fun emitResult(response: RequestResponse<ActionPayload, RequestError>) {
        emitter.onNext(response)
    }

    fun fetchData() {
        pageRemoteDataSource.fetchPage(pageRequestConfig)
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe(::emitResult)
    }

    fun observePages(): Observable<RequestResponse<ActionPayload, RequestError>> {
        return emitter.doOnSubscribe { fetchData() }
    }
}
