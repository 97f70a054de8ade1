/*
 * Callback that reports either an action, with three strings and a ComponentType, or a cancel.
 */
package unnamed

interface ActionCallback2 {
    fun onAction(errorViewState: String, message: String, detail: String, navButton: ComponentType)

    fun onCancel()
}
