/*
 * Dialog fragment that passes 0 and SettingsItem to H4 during construction.
 */
package unnamed

class SettingsPage : BaseDialogFragment() {

    init {
        H4(0, SettingsItem)
    }

    companion object
}
