package unnamed

import android.view.accessibility.AccessibilityManager
import androidx.annotation.RequiresApi

/**
 * The accessibility manager's calls of API 29, kept apart so that older systems never load them.
 */
@RequiresApi(29)
internal object Api29Impl {
    /** The timeout that the user's accessibility settings recommend for content of these kinds. */
    @JvmStatic
    fun getRecommendedTimeoutMillis(
        accessibilityManager: AccessibilityManager,
        originalTimeout: Int,
        uiContentFlags: Int,
    ): Int = accessibilityManager.getRecommendedTimeoutMillis(originalTimeout, uiContentFlags)
}
