/*
 * Declares a stateless singleton object with no members.
 */
package unnamed

object EmptyHolder25
