/*
 * Provides a singleton Policy that adds no members of its own.
 */
package unnamed

object NoOpPolicy : Policy
