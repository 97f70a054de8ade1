/*
 * Provides one shared Selection instance that adds no members.
 */
package unnamed

object NullSelection : Selection()
