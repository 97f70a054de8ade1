/*
 * Sealed root whose only subtype is the singleton Empty.
 */
package unnamed

sealed class SealedBase {
    object Empty : SealedBase() {}
}
