/*
 * Adapts a DismissibleDialog into a no-argument function that dismisses it when invoked.
 */
package unnamed

internal class DismissDialogAction constructor(private val dismissible: DismissibleDialog) : () -> Unit {
    private fun dismiss() {
        dismissible.dismiss()
    }

    override operator fun invoke() = dismiss()
}
