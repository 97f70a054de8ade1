/*
 * Sealed display state for a space with one case, Hidden.
 */
package unnamed

sealed class SpaceDisplayState : EmptyMarker7 {

    object Hidden : SpaceDisplayState()
}
