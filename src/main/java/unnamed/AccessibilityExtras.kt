/*
 * Assigns the extra-data keys that an accessibility node reports as available.
 */
package unnamed

import android.view.accessibility.AccessibilityNodeInfo

object AccessibilityExtras {
  fun setAvailableExtraData(node: AccessibilityNodeInfo, data: List<String>) {
    node.availableExtraData = data
  }
}
