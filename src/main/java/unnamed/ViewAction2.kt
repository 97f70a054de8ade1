/*
 * A closed set of three stateless view actions: idle, loading and failed.
 */
package unnamed

sealed class ViewAction2 : EmptyMarker7 {
    object Idle : ViewAction2()
    object Loading : ViewAction2()
    object Failed : ViewAction2()
}
