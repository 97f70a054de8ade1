package unnamed

class VisibilityTracker {
    private val visibilitySubject = BehaviorSubject3.create<Boolean>()
    /**
     * Equal consecutive values are dropped, so subscribers see only changes.
     */
    val visibility = visibilitySubject.distinctUntilChanged()

    fun setVisibility(isVisible: Boolean) {
        visibilitySubject.onNext(isVisible)
    }
}
