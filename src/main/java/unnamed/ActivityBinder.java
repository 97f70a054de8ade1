/*
 * Static bind, unbind, release and setEnabled operations, each taking a Presenter2; bind also
 * receives an Activity, a Tweet2 and a ScribeAssociation2.
 */
package unnamed;

import android.app.Activity;

public final class ActivityBinder {
    public static void bind(Presenter2 presenter, Activity activity, Tweet2 tweet, ScribeAssociation2 scribeAssociation) {
    }

    public static void unbind(Presenter2 presenter) {
    }

    public static void release(Presenter2 presenter) {
    }

    public static void setEnabled(Presenter2 presenter, boolean enabled) {
    }
}
