/*
 * Implementers inherit a default column spec: a DefaultState built with 6.
 */
package unnamed

interface ColumnSpecProvider {
    val defaultColumnSpec: DefaultState
        get() = DefaultState(6)
}
