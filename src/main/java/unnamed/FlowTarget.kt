/*
 * Enumerates five flow destinations, with NONE available when there is no target.
 */
package unnamed

enum class FlowTarget {
    PURCHASE, DASH, SETTINGS, DEEPLINK, NONE
}
