/*
 * Carries eight parameter types and one result type, and adds no members beyond Outcome4.
 */
package unnamed

interface OctaFunction<P1, P2, P3, P4, P5, P6, P7, P8, R> : Outcome4<R> {
}
