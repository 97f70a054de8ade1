/*
 * Sealed content state, an EmptyMarker7, whose only case is Empty.
 */
package unnamed

sealed class ContentState2 : EmptyMarker7 {
    object Empty: ContentState2()
}
