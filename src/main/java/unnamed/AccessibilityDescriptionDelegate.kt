package unnamed

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

/**
 * Describes its view to accessibility services with the text of the string resource that
 * [evaluateStringRes] gives each time the view's node is built, so the description follows the
 * view's current state.
 */
class AccessibilityDescriptionDelegate(private val evaluateStringRes: () -> Int) : AccessibilityDelegateCompat() {
    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        info.setContentDescription(host.resources.getString(evaluateStringRes()))
    }
}
