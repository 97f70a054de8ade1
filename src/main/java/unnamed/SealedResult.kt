/*
 * Result type with a single empty case, a singleton object.
 */
package unnamed

sealed class SealedResult: EmptyMarker7 {
    object Empty: SealedResult()
}
