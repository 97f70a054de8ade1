/*
 * Declares one callback, onDismiss, for implementers to handle dismissal.
 */
package unnamed

interface Dismissible2 {
    fun onDismiss()
}
