/*
 * Supplies UserMomentsActivity as the activity class for callers that ask for one.
 */
package unnamed;

import android.app.Activity;

import com.twitter.aeromod.moments.UserMomentsActivity;

public final class UserMomentsActivityProvider {
    public static Class<? extends Activity> getActivityClass() {
        return UserMomentsActivity.class;
    }
}
