/*
 * Generic interface over Outcome4 of R with ten type parameters and no members.
 */
package unnamed

interface TenArgFunction<P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, R> : Outcome4<R> {
}
