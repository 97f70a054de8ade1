/*
 * Checks the app lifecycle taken from the service locator. It turns foreground when the first
 * activity starts and background when the last one stops, and a reconnect counter built on it
 * ticks only in between. A TestScheduler drives the counter's timer, so each minute passes at
 * once.
 */
package unnamed

import android.app.Activity
import io.reactivex.schedulers.TestScheduler
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ApplicationLifecycleTest {

    @Test
    fun theAppIsForegroundFromTheFirstStartToTheLastStopAndTicksTheReconnectCounterMeanwhile() {
        val lifecycle = ServiceLocator8.get().get(ApplicationLifecycle::class.java)
        val changes = lifecycle.foregroundChanges().test()
        val scheduler = TestScheduler()
        val counts = ReconnectCounter(lifecycle, scheduler, CompletableAction.NEVER).getOpenCursorStream().test()

        val first = Robolectric.buildActivity(Activity::class.java).setup()
        val second = Robolectric.buildActivity(Activity::class.java).setup()
        scheduler.advanceTimeBy(60, TimeUnit.SECONDS)
        // Stopping the first activity leaves the second one started, so no background change comes
        // yet and the counter keeps ticking.
        first.pause().stop()
        scheduler.advanceTimeBy(60, TimeUnit.SECONDS)
        second.pause().stop()
        scheduler.advanceTimeBy(60, TimeUnit.SECONDS)

        changes.assertValues(true, false)
        // Ticks at the start and every 30 seconds while any activity is started: 0, 30, 60, 90, 120.
        assertEquals(5, counts.valueCount())
    }
}
