/*
 * Counts how often the app enters the foreground and the background by registering itself for
 * activity lifecycle callbacks on the Application. Each resume increments an activity counter and
 * cancels any pending background check. Each pause decrements the counter and, when it reaches
 * zero, posts checkBackground to the main looper with a 700 ms delay, so a quick hop between
 * activities is not counted as leaving. Paused and destroyed activities record whether a
 * configuration change is under way, which suppresses a transition. Each counted transition
 * updates launchStats and, when eventSink is set, stores those stats as JSON.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

/**
 * A simple class to track how often the user has brought an application to the foreground
 */
public final class AppLaunchTracker implements Application.ActivityLifecycleCallbacks {
    public transient boolean isForeground;
    public final transient Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The same Runnable instance is kept so that removeCallbacks in onActivityResumed cancels
     * exactly the task that onActivityPaused posted.
     */
    public final transient Runnable backgroundTask = this::checkBackground;

    public transient int activityCount = 0;
    public transient boolean isChangingConfig = false;
    public EventSink eventSink = null;
    public LifecycleStats launchStats;

    public AppLaunchTracker(Context context) {
        launchStats = new LifecycleStats();
        // Constructing the tracker counts as one cold launch. The Context must be an Application,
        // or the cast below throws.
        launchStats.coldLaunchCount += 1;

        ((Application) context).registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Clamped at zero, so an unmatched pause never drives the count negative.
        activityCount = Math.max(activityCount - 1, 0);
        isChangingConfig = activity.isChangingConfigurations();

        // if there are no active activities on the stack
        // we schedule after .7 seconds to await any other activities
        if (activityCount == 0) {
            handler.postDelayed(backgroundTask, 700);
        }
    }

    public final void checkBackground() {
        if (isForeground && !isChangingConfig) {
            launchStats.foregroundTime_ms = 0; // zero out previous
            launchStats.backgroundCount += 1;
            launchStats.backgroundTime_ms = System.currentTimeMillis();

            logStats();
        }

        // we've had no activities for .7 seconds, thus we've gone background
        isForeground = false;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        activityCount += 1;
        handler.removeCallbacks(backgroundTask);

        // Example: activity A pauses and activity B resumes within 700 ms. The posted check is
        // cancelled and isForeground is still true, so no new foreground is counted.
        if (!isForeground && !isChangingConfig) {
            launchStats.backgroundTime_ms = 0; // zero out previous
            launchStats.foregroundCount += 1;
            launchStats.foregroundTime_ms = System.currentTimeMillis();

            logStats();

            if (eventSink != null) {
                // The command is dispatched only on a real background-to-foreground transition,
                // not on every resume.
                eventSink.dispatch(new OpenBackCommand("app_foreground"));
            }
        }
        isForeground = true;
        isChangingConfig = false;

    }

    public final void logStats() {
        if (eventSink != null) {
            // A new Gson is created on each call. Nothing is stored while eventSink is null, so
            // transitions before it is set are counted but not persisted until the next
            // transition.
            String json = new Gson().toJson(launchStats, LifecycleStats.class);
            eventSink.storage.putString("lifecycle", json);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        isChangingConfig = activity.isChangingConfigurations();
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }
}
