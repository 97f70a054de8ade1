/*
 * Implementers report a default enabled state, which is false unless overridden.
 */
package unnamed

interface FeatureFlagProvider2 {
    fun isEnabledByDefault(): Boolean = false
}
