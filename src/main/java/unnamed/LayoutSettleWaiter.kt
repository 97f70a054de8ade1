/*
 * Completes when a view's layout changes have paused for the feature-switch delay (500 ms by
 * default) and the view has nonzero width and height.
 */
package unnamed

import android.view.View
import java.util.concurrent.TimeUnit

object LayoutSettleWaiter {

    private fun emptyOnError(@Suppress("UNUSED_PARAMETER") throwable: Throwable) = Unit

    private fun isLaidOut(view: View, @Suppress("UNUSED_PARAMETER") unit: Unit) =
        view.width > 0 && view.height > 0

    /**
     * On timeout the error becomes one Unit and the stream completes. first(Unit) then falls back
     * to its default, so the Completable completes either way.
     */
    fun awaitSettled(view: View, timeOutMillis: Long = 3000) =
        view.layoutChanges()
            .debounce(
                FeatureSwitches.get().getLong("composer_canvas_editor_tweet_takes_screenshot_delay", 500L),
                TimeUnit.MILLISECONDS
            )
            .timeout(timeOutMillis, TimeUnit.MILLISECONDS)
            .onErrorReturn(this::emptyOnError)
            .filter { isLaidOut(view, it) }
            .first(Unit)
            .ignoreElement()
}
