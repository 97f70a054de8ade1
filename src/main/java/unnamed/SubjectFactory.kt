package unnamed

/**
 * Lazy initializer; each call creates a new subject.
 */
internal object SubjectFactory : () -> BehaviorSubject3<Int> {
    override fun invoke(): BehaviorSubject3<Int> {
        return BehaviorSubject3.create()
    }
}
