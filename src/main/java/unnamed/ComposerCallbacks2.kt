/*
 * Declares the enabled, editable, visible and selectable flags and a focus-change callback.
 */
package unnamed

interface ComposerCallbacks2 {
    val isEnabled: Boolean

    fun onFocusChanged(fromFocus: Boolean): Boolean

    val isEditable: Boolean

    val isVisible: Boolean

    val isSelectable: Boolean
}
