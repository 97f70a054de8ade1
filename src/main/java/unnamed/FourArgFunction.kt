/*
 * Outcome that also combines four typed arguments into one result of type R.
 */
package unnamed

interface FourArgFunction<P1, P2, P3, P4, R> : Outcome<R> {
    fun combine(p1: P1, p2: P2, p3: P3, p4: P4): R
}
