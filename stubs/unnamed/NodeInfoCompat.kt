// Stand-in for AndroidX core (androidx.core:core): the second name that the app's code gives AccessibilityNodeInfoCompat.
package unnamed

typealias NodeInfoCompat = NodeInfo
