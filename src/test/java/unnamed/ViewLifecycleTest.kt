/*
 * Drives a mutable view lifecycle by hand and checks what reacts to it. Filtered event streams
 * count only their own event and complete when the lifecycle completes. A view delegate disposes
 * its subscriptions on destroy but not on hide. A default navigation config answers the host's
 * menu calls, with the toolbar host given as a dynamic proxy whose every method returns null.
 */
package unnamed

import android.view.View
import android.widget.PopupMenu
import io.reactivex.disposables.Disposables
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ViewLifecycleTest {

    @Test
    fun eachFilteredStreamSignalsItsOwnEventAndEndsWithTheView() {
        val lifecycle = MutableViewLifecycle()
        val shows = LifecycleEvents.onShow(lifecycle).test()
        val focuses = LifecycleEvents.onFocus(lifecycle).test()

        lifecycle.dispatch(ViewLifecycleEvent.ON_SHOW)
        lifecycle.dispatch(ViewLifecycleEvent.ON_FOCUS)
        lifecycle.dispatch(ViewLifecycleEvent.ON_UNFOCUS)
        lifecycle.dispatch(ViewLifecycleEvent.ON_SHOW)
        lifecycle.complete()

        // Two ON_SHOW events give two values; ON_FOCUS is counted once, and ON_UNFOCUS by neither
        // stream.
        shows.assertValueCount(2).assertComplete()
        focuses.assertValueCount(1).assertComplete()
    }

    @Test
    fun aViewDelegateDisposesItsSubscriptionsWhenTheViewIsDestroyed() {
        val lifecycle = MutableViewLifecycle()
        val subscription = Disposables.empty()
        ViewDelegateBase(lifecycle).addSubscription(subscription)

        lifecycle.dispatch(ViewLifecycleEvent.ON_HIDE)
        assertFalse(subscription.isDisposed)
        lifecycle.dispatch(ViewLifecycleEvent.ON_DESTROY)

        assertTrue(subscription.isDisposed)
    }

    @Test
    fun theHostsMenuCallsReachTheNamesAScreenOverrides() {
        val toolbar = Proxy.newProxyInstance(ToolbarHost::class.java.classLoader, arrayOf(ToolbarHost::class.java)) { _, _, _ -> null } as ToolbarHost
        val context = RuntimeEnvironment.getApplication()
        val callbacks: ActivityMenuCallbacks = DefaultNavConfig()

        // The default config is expected to report navigation mode 2 and to accept the menu by
        // returning true.
        assertEquals(2, callbacks.getNavigationMode(toolbar))
        assertTrue(callbacks.onCreateMenu(toolbar, PopupMenu(context, View(context)).menu))
    }
}
