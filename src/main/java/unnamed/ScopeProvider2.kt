/*
 * Gives implementers one read-only property exposing their LifecycleScope.
 */
package unnamed

interface ScopeProvider2 {
    val scope: LifecycleScope
}
