package unnamed

import android.app.Activity

/**
 * An activity's lifecycle event (started, stopped, ...), for the activity it concerns.
 */
abstract class ActivityLifecycleEvent {
    abstract val activity: Activity
}
