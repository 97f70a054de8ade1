/*
 * A stateless singleton object with no members.
 */
package unnamed

object EmptyPlaceholder7
