/*
 * Bounds T to a Throwable that implements this interface, so self() returns that exact type.
 */
package unnamed

interface SelfThrowable<T>
    where T : Throwable,
          T : SelfThrowable<T> {

    fun self(): T
}
