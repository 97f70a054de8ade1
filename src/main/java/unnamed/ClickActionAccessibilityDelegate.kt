/*
 * Gives a view's accessibility node a custom label for its click action, so accessibility services
 * present the supplied description for the standard click.
 */
package unnamed

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

class ClickActionAccessibilityDelegate(private val clickActionDescription: String) : AccessibilityDelegateCompat() {

    override fun onInitializeAccessibilityNodeInfo(view: View?, nodeInfo: AccessibilityNodeInfoCompat?) {
        super.onInitializeAccessibilityNodeInfo(view, nodeInfo)
        // When nodeInfo is null, only the default initialization runs and no action is added.
        nodeInfo?.addAction(
            AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                AccessibilityNodeInfoCompat.ACTION_CLICK,
                clickActionDescription
            )
        )
    }
}
