/*
 * Adjusts a base timeout in milliseconds for the user's accessibility settings. Icon, text and
 * control flags are combined into AccessibilityManager content flags. On Android 10 and later the
 * system's recommended timeout is returned. On older versions the original is kept unless controls
 * are shown while touch exploration is on. Long.MAX_VALUE is the fallback result.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.view.accessibility.AccessibilityManager

class AccessibilityTimeout(context: Context) : TimeoutPolicy {

    private val accessibilityManager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager

    override fun extendTimeout(
        originalTimeoutMillis: Long,
        containsIcons: Boolean,
        containsText: Boolean,
        containsControls: Boolean,
    ): Long {
        // Values at or above Int.MAX_VALUE are returned unchanged, so the toInt() below never
        // truncates.
        if (originalTimeoutMillis >= Int.MAX_VALUE) return originalTimeoutMillis
        var contentFlags = 0
        if (containsIcons) contentFlags = contentFlags or AccessibilityManager.FLAG_CONTENT_ICONS
        if (containsText) contentFlags = contentFlags or AccessibilityManager.FLAG_CONTENT_TEXT
        if (containsControls) contentFlags = contentFlags or AccessibilityManager.FLAG_CONTENT_CONTROLS
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val recommendedTimeout =
                Api29Impl.getRecommendedTimeoutMillis(accessibilityManager, originalTimeoutMillis.toInt(), contentFlags)
            // A recommendation of Int.MAX_VALUE falls through and becomes Long.MAX_VALUE.
            if (recommendedTimeout != Int.MAX_VALUE) return recommendedTimeout.toLong()
        } else if (!containsControls || !accessibilityManager.isTouchExplorationEnabled) {
            return originalTimeoutMillis
        }
        return Long.MAX_VALUE
    }

    private companion object
}
