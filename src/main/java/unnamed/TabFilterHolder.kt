package unnamed

class TabFilterHolder {
    private val filterSubject: pst<Optional<TabFilter>> = pst.h()

    fun getFilterObservable(): io.reactivex.a<Optional<TabFilter>> {
        return filterSubject
    }

    /**
     * A null filter is emitted as an empty Optional rather than skipped.
     */
    fun emitFilter(filter: TabFilter? = null) {
        filterSubject.onNext(Optional.ofNullable(filter))
    }
}
