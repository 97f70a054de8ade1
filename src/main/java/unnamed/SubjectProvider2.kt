package unnamed

/**
 * Supplies subjects of [NarrowcastType].
 */
interface SubjectProvider2 {

    /**
     * Each call invokes EventSubject.create.
     */
    fun createSubject(): EventSubject<NarrowcastType> {
        return EventSubject.create()
    }
}
