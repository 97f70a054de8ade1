/*
 * Shows the room overlay once, on the first lifecycle event. It does this only when the fullscreen
 * spaces intro should still be shown.
 */
package unnamed

import android.app.Activity
import android.view.WindowManager

class RoomNavigationHandler constructor(
    private val viewLifecycle: ViewLifecycle,
    private val roomNavigator: OverlayManager,
    private val activity: Activity,
    private val navigator: Navigator<*>,
) {
    fun observeRoomNavigation() {
        if (SpacesNuxFatigue.shouldShowFullscreenSpacesNux()) {
            val events = viewLifecycle.lifecycleEvents()
            // The holder exists before the subscription, so the callback can dispose of its own
            // subscription after the first event. This stops later events from reaching it.
            val subscription = DisposableHolder()
            subscription.set(
                events.subscribe(
                    QueueSubscriber {
                        val windowManager: WindowManager = activity.windowManager
                        roomNavigator.show(activity, windowManager, navigator)
                        // Only the first event is handled.
                        subscription.dispose()
                    },
                ),
            )
        }
    }
}
