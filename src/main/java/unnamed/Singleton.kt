/*
 * Declares a stateless singleton object with no members at all.
 */
package unnamed

object Singleton
