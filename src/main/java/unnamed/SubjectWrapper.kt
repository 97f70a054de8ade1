/*
 * Each TriggerEventResponse passed to accept goes to a PublishSubject that asObservable exposes,
 * so subscribers receive only values accepted after they subscribe.
 */
package unnamed

class SubjectWrapper : ValueSink<TriggerEventResponse>, EventSource<TriggerEventResponse> {
    private val subject: PublishSubject<TriggerEventResponse> = PublishSubject.create()
    override fun accept(t: TriggerEventResponse) {
        subject.onNext(t)
    }

    override fun asObservable(): io.reactivex.Observable<TriggerEventResponse> {
        return subject
    }
}
