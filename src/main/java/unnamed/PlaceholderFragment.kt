/*
 * A dialog fragment that applies STYLE_NORMAL with DialogTheme on construction.
 */
package unnamed

class PlaceholderFragment : BaseDialogFragment() {

    init {
        setStyle(STYLE_NORMAL, R.style.DialogTheme)
    }

    companion object
}
