/*
 * A three-argument function interface that also extends Outcome4 over its result type R.
 */
package unnamed

interface TriFunction<P1, P2, P3, R> : Outcome4<R> {
    fun apply(p1: P1, p2: P2, p3: P3): R
}
