/*
 * Exposes a set of keys alongside the ComposeDependencyB contract.
 */
package unnamed

interface KeySetProvider : ComposeDependencyB {
    val keys: Set<Any>
}
