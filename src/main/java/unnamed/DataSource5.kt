/*
 * Declares a source exposing a data function and a readiness flag.
 */
package unnamed

interface DataSource5 {
    val dataFlow: () -> UnitValue
    val isReady: Boolean
}
