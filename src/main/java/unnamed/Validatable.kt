/*
 * Anything that can report whether it is currently valid.
 */
package unnamed

interface Validatable {
    val isValid: Boolean
}
