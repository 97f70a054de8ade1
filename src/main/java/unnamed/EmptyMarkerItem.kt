/*
 * Sealed marker type whose only case is the singleton Default.
 */
package unnamed

internal sealed class EmptyMarkerItem : EmptyMarker7 {
    object Default : EmptyMarkerItem()
}
