/*
 * Sealed action type whose only variant is the singleton Empty.
 */
package unnamed

sealed class SealedAction2 : EmptyMarker7 {
    object Empty : SealedAction2()
}
