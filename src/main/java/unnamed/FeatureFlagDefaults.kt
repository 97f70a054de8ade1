/*
 * Supplies a default value of true to implementers that do not override it.
 */
package unnamed

interface FeatureFlagDefaults {
    fun getDefaultValue(): Boolean {
        return true
    }
}
