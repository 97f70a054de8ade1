/*
 * Returns the ActivityScope for an Activity by delegating to ActivityScopes.from.
 */
package unnamed;

import android.app.Activity;

public final class ActivityBridge {

    public static ActivityScope forActivity(Activity activity) {
        return ActivityScopes.from(activity);
    }
}
