/*
 * Five argument-free singleton states, so a when over them can be exhaustive.
 */
package unnamed

internal sealed class ScreenState4 {
    object Idle : ScreenState4()
    object Failed : ScreenState4()
    object Loading : ScreenState4()
    object Cancelled : ScreenState4()
    object Ready : ScreenState4()
}
