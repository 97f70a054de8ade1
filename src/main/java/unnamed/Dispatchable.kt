/*
 * Marks a Modifier2 element that can receive DispatchAction values.
 */
package unnamed

interface Dispatchable : Modifier2.Element {
    fun dispatch(action: DispatchAction)
}
