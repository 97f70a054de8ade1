/*
 * Lists three handle modes: pin toggle, drag handle, or none.
 */
package unnamed

enum class HandleMode {
    PinToggle,
    DragHandle,
    None,
}
