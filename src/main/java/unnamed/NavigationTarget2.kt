/*
 * Sealed hierarchy of navigation targets whose only case here is Default.
 */
package unnamed

sealed class NavigationTarget {
    object Default : NavigationTarget()
}
