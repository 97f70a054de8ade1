/*
 * Pairs an optional label with an optional action whose type is bounded by Outcome4<Boolean>.
 */
package unnamed

data class AccessibilityAction<out T : Outcome4<Boolean>>(val label: String?, val action: T?)
