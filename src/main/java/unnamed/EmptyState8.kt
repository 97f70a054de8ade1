/*
 * A single shared ConnectivityAwareBase built with a null argument.
 */
package unnamed

object EmptyState8 : ConnectivityAwareBase(null)
