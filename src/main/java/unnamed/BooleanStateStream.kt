package unnamed

import io.reactivex.Observable

class BooleanStateStream {

    private val subject: BehaviorSubject3<Boolean> = BehaviorSubject3.create()

    fun push(value: Boolean) {
        subject.onNext(value)
    }

    fun observe(): Observable<Boolean> {
        // Exposed only as an Observable, so callers emit through push().
        return subject
    }
}
