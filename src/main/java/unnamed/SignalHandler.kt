/*
 * Interface for setting a ReactionPickerTarget state and toggling an enabled flag.
 */
package unnamed

interface SignalHandler {
    fun setState(target: ReactionPickerTarget)

    fun setEnabled(boolean: Boolean)
}
