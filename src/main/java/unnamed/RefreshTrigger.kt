package unnamed

class RefreshTrigger {

    private val subject = SignalSubject.create<NoValue>()
    fun emit() = subject.onNext(NoValue)
    /**
     * Returns the subject itself, typed as an observable.
     */
    fun observe(): io.reactivex.Observable<NoValue> = subject
}
