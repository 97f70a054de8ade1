/*
 * Declares an open, internal class with no members of its own.
 */
package unnamed

internal open class EmptyHolder5 {
}
