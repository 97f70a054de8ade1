/*
 * A singleton that implements ProviderMarker and has no members of its own.
 */
package unnamed

object DefaultProvider6 : ProviderMarker
