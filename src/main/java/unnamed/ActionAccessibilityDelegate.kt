/*
 * Gives a host view a fixed content description and a labelled click action for accessibility
 * services, both read from string resources through the host's context.
 */
package unnamed

import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

class ActionAccessibilityDelegate : androidx.core.view.AccessibilityDelegateCompat() {

    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(host, info)

        val context = host.context
        info.setContentDescription(context.getString(R.string.追加_コンテンツ_説明))
        // Reuses the standard click action id with a custom label, so performing it still goes
        // through the view's normal click handling.
        info.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat(AccessibilityNodeInfo.ACTION_CLICK, context.getString(R.string.追加_コンテンツ_アクション)))
    }
}
