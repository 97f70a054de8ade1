/*
 * Either a request to show an item full screen, or a dismissal.
 */
package unnamed

sealed class LaunchRequest {
    data class LaunchFullScreen(val dataSource: ParcelableItem) : LaunchRequest()

    object Dismissed : LaunchRequest()
}
