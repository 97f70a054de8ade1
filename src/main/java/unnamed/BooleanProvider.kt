/*
 * Declares a single-method contract that supplies a Boolean value on demand.
 */
package unnamed

interface BooleanProvider {
    fun get(): Boolean
}
