/*
 * A singleton ConnectivityAwareBase that adds nothing to its base class.
 */
package unnamed

object NoneState2 : ConnectivityAwareBase()
