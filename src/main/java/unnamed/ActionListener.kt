/*
 * Callback contract for start, retry, dismiss, stop and a two-flag toggle.
 */
package unnamed

interface ActionListener {

    fun onStart()

    fun onRetry()

    fun onDismiss()

    fun onToggle(streaming: Boolean, dvrActive: Boolean)

    fun onStop()
}
