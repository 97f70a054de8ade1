/*
 * Keeps a registry of ActivityCallback listeners and sends each activity event, a new intent or a
 * multi-window change, to every registered listener in the order they were added. Callers get the
 * implementation only through create(), and every method asserts that it runs on the main thread
 * before it touches the list.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import java.util.concurrent.CopyOnWriteArrayList

interface ActivityCallbacks {
    fun dispatchNewIntent(activity: Activity, newIntent: Intent)
    fun dispatchMultiWindowChanged(activity: Activity, isInMultiWindowMode: Boolean)
    /**
     * The list accepts duplicates, so a callback added twice is called twice for each dispatch
     * until it is removed.
     */
    fun addCallbacks(callbacks: ActivityCallback)
    fun removeCallbacks(callbacks: ActivityCallback)

    companion object {
        fun create(): ActivityCallbacks {
            return ActivityCallbacksImpl()
        }
    }
}
private class ActivityCallbacksImpl : ActivityCallbacks {
    /**
     * A CopyOnWriteArrayList lets a listener add or remove callbacks during a dispatch loop; the
     * loop keeps iterating the snapshot it started with, so the change applies from the next
     * dispatch.
     */
    private val callbacks: MutableList<ActivityCallback> = CopyOnWriteArrayList<ActivityCallback>()

    override fun removeCallbacks(callbacks: ActivityCallback) {
        Assertions.assertMainThread()
        this.callbacks.remove(callbacks)
    }

    override fun addCallbacks(callbacks: ActivityCallback) {
        Assertions.assertMainThread()
        this.callbacks.add(callbacks)
    }

    override fun dispatchNewIntent(activity: Activity, newIntent: Intent) {
        Assertions.assertMainThread()
        for (callback in this.callbacks) {
            callback.onNewIntent(activity, newIntent)
        }
    }

    override fun dispatchMultiWindowChanged(activity: Activity, isInMultiWindowMode: Boolean) {
        Assertions.assertMainThread()
        for (callback in this.callbacks) {
            callback.onMultiWindowModeChanged(activity, isInMultiWindowMode)
        }
    }
}
