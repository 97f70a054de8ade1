/*
 * Declares a singleton extending ConnectivityAwareBase that adds no members.
 */
package unnamed

object EmptyState4 : ConnectivityAwareBase() {
}
