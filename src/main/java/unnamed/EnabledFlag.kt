/*
 * A top-level flag that is always true and can't be changed.
 */
package unnamed

val isEnabled: Boolean = true
