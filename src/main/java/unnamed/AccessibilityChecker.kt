/*
 * Reads the system accessibility service on every call, so results follow current settings; touch
 * exploration counts only while accessibility itself is enabled.
 */
package unnamed

import android.content.Context
import android.view.accessibility.AccessibilityManager

internal class AccessibilityChecker(
    private val appContext: Context
) {
    private fun AccessibilityManager() =
            appContext.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager

    fun isEnabled() = AccessibilityManager().isEnabled

    fun isTouchExplorationEnabled() =
            AccessibilityManager().run { isEnabled && isTouchExplorationEnabled }
}
