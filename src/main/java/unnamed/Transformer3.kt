/*
 * Declares a step that turns a T into an R, and is also an Outcome4 of R.
 */
package unnamed

interface Transformer3<T, R> : Outcome4<R> {
    fun invoke(value: T): R
}
