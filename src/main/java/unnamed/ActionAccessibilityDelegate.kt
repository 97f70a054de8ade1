package unnamed

import android.view.View
import android.view.accessibility.AccessibilityNodeInfo

class ActionAccessibilityDelegate : androidx.core.view.AccessibilityDelegateCompat() {

    override fun g(host: View, info: NodeInfoCompat) {
        // Base setup runs first so the lines below replace its description.
        super.g(host, info)

        val context = host.context
        info.setContentDescription(context.getString(R.string.追加_コンテンツ_説明))
        // Gives the click action a spoken label.
        info.addAction(NodeInfoCompat.AccessibilityActionCompat(AccessibilityNodeInfo.ACTION_CLICK, context.getString(R.string.追加_コンテンツ_アクション)))
    }
}
