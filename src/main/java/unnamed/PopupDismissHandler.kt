/*
 * Turns a PopupWindow dismissal into a call on dismissCallback carrying UnitValue.
 */
package unnamed

import android.widget.PopupWindow

internal class PopupDismissHandler(
    private val dismissCallback: ost<UnitValue>,
) : PopupWindow.OnDismissListener {

    override fun onDismiss() {
        dismissCallback.a(UnitValue)
    }
}
