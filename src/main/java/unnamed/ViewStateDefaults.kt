/*
 * Gives implementers a canShowDefault that returns false unless it is overridden.
 */
package unnamed

interface ViewStateDefaults {
    fun canShowDefault(): Boolean = false
}
