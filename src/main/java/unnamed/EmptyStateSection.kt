/*
 * Dialog fragment that sets R.style.DialogTheme as its style on construction.
 */
package unnamed

class EmptyStateSection : BaseDialogFragment() {

    companion object {}

    init {
        setStyle(0, R.style.DialogTheme)
    }
}
