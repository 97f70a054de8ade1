package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * The app's foreground/background state, fed by the Application's activity callbacks: the app is in
 * the foreground while at least one of its activities is started. A configuration change (the
 * activity stopped and made again) is no trip to the background.
 */
class ApplicationLifecycle(application: Application) : Application.ActivityLifecycleCallbacks {
    private var startedActivities = 0
    private var foreground = false
    private val visibility = PublishSubject.create<Boolean>()

    init {
        application.registerActivityLifecycleCallbacks(this)
    }

    /** true on each entry into the foreground, false on each entry into the background. */
    fun observeVisibilityChanges(): Observable<Boolean> = visibility

    fun observeForeground(): Observable<Boolean> = visibility

    fun foregroundChanges(): Observable<Boolean> = visibility

    /** Each entry into the foreground. */
    fun foreground(): Observable<NoValue> = visibility.filter { it }.map { NoValue }

    fun observeStart(): Observable<NoValue> = foreground()

    /** Each entry into the background. */
    fun observeStop(): Observable<NoValue> = visibility.filter { !it }.map { NoValue }

    override fun onActivityStarted(activity: Activity) {
        startedActivities++
        if (!foreground) {
            foreground = true
            visibility.onNext(true)
        }
    }

    override fun onActivityStopped(activity: Activity) {
        startedActivities = maxOf(startedActivities - 1, 0)
        if (startedActivities == 0 && foreground && !activity.isChangingConfigurations) {
            foreground = false
            visibility.onNext(false)
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
