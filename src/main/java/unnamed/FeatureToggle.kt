/*
 * A single on/off check that implementers define.
 */
package unnamed

interface FeatureToggle {

    fun isEnabled(): Boolean
}
