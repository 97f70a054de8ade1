/*
 * Four singleton screen states: empty, ready, loading and failed.
 */
package unnamed

sealed class ScreenState3 : EmptyMarker7 {
    object Empty : ScreenState3()
    object Ready : ScreenState3()
    object Loading : ScreenState3()
    object Failed : ScreenState3()
}
