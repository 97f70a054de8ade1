/*
 * Each call returns a new LateInitProperty, typed as a PropertyDelegate.
 */
package unnamed

object SubjectFactory {

    fun <T> createSubject(): PropertyDelegate<Any, T> = LateInitProperty()

}
