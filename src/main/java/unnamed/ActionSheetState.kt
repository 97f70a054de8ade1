/*
 * Dialog fragment that sets its theme from SettingsItem.theme when constructed.
 */
package unnamed

class ActionSheetState : BaseDialogFragment() {
    init {
        setStyle(0, SettingsItem.theme)
    }

    companion object
}
