package unnamed

import android.view.View

/**
 * Sets the accessibility description of a view.
 */
fun View.setAccessibilityDescription(evaluateStringRes: () -> Int) {
    // The resource id is passed on as a lambda, not evaluated here.
    androidx.core.view.ViewCompat.setAccessibilityDelegate(this, AccessibilityDescriptionDelegate(evaluateStringRes))
}
