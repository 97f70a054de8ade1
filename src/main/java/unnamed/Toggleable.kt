/*
 * Contract for an object whose enabled state can be set and read.
 */
package unnamed

interface Toggleable {

    fun setEnabled(enabled: Boolean)

    fun isEnabled(): Boolean
}
