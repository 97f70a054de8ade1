/*
 * Callback for delete, told whether it is total and returning a Boolean, and for dismiss.
 */
package unnamed

interface DeleteListener {
    fun onDelete(totalDeletion: Boolean): Boolean
    fun onDismiss()
}
