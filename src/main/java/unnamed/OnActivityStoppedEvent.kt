package unnamed

import android.app.Activity

/** Lifecycle event for a stopped [Activity] */
data class OnActivityStoppedEvent(override val activity: Activity) : ActivityLifecycleEvent() {
    /**
     * Prints "OnActivityStopped" rather than the class name.
     */
    override fun toString(): String {
        return "OnActivityStopped(activity=$activity)"
    }
}
