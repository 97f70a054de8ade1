/*
 * Sealed base implementing SealedMarker, keeping its subclasses a compile-time closed set.
 */
package unnamed

sealed class SealedMarkerBase : SealedMarker
