/*
 * Extends Outcome4 with an integer arity that implementers must supply.
 */
package unnamed

interface ArityFunction<R> : Outcome4<R> {
    val arity: Int
}
