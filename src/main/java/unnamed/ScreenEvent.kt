/*
 * Sealed screen event whose only case is the Default object.
 */
package unnamed

sealed class ScreenEvent : EmptyMarker7 {
    object Default : ScreenEvent()
}
