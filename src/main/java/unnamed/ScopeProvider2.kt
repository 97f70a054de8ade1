package unnamed

/**
 * Gives access to the LifecycleScope its owner provides.
 */
interface ScopeProvider {
    val scope: LifecycleScope
}
