/*
 * Dialog fragment that applies the normal style with the dialog theme at construction.
 */
package unnamed

class InitialStateSetter : BaseDialogFragment3() {
    init {
        setStyle(STYLE_NORMAL, ThemeStyles.dialogTheme)
    }
}
