/*
 * Declares a single read-only flag telling whether something is active.
 */
package unnamed

interface Enabled {
    val isActive: Boolean
}
