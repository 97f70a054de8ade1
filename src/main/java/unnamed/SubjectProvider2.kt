package unnamed

import io.reactivex.subjects.PublishSubject

/**
 * Supplies subjects of [NarrowcastType].
 */
interface SubjectProvider2 {

    /**
     * Each call invokes PublishSubject.create.
     */
    fun createSubject(): PublishSubject<NarrowcastType> {
        return PublishSubject.create()
    }
}
