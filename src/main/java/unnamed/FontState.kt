/*
 * Sealed font state that is also an EmptyMarker, with one Default object.
 */
package unnamed

sealed class FontState : EmptyMarker {
    object Default : FontState()
}
