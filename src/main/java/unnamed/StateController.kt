/*
 * Contract to read and replace a single FlowType state value.
 */
package unnamed

interface StateController {
    fun setState(value: FlowType)
    val state: FlowType
}
