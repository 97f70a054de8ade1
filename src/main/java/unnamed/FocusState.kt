/*
 * Holds one mutable focus flag, read and written through Toggleable's enabled methods.
 */
package unnamed

class FocusState(private var canFocus: Boolean) : Toggleable {

    override fun setEnabled(enabled: Boolean) {
        canFocus = enabled
    }

    override fun isEnabled(): Boolean = canFocus
}
