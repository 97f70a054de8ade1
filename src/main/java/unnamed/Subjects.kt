/*
 * Supplies a default that creates a new publish subject of business profile edit actions on each
 * call.
 */
package unnamed

interface Subjects {

    object Defaults {
        @JvmStatic
        fun createSubject(subjects: Subjects) : PublishSubject<BusinessProfileEditAction> {
            return PublishSubject.create()
        }
    }
}
