/*
 * Declares two argument-less callbacks: release and onDismiss.
 */
package unnamed

interface RequestCallback {
    fun release()
    fun onDismiss()
}
