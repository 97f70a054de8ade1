/*
 * Function object creating a fresh empty BehaviorSubject of Int on each call, for use as a lazy
 * initializer.
 */
package unnamed

import io.reactivex.subjects.BehaviorSubject

internal object SubjectFactory : () -> BehaviorSubject<Int> {
    override fun invoke(): BehaviorSubject<Int> {
        return BehaviorSubject.create()
    }
}
