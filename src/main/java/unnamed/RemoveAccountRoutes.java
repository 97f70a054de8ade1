/*
 * Returns the remove-account dialog activity class for callers that launch it by class.
 */
package unnamed;

import android.app.Activity;

import com.twitter.app.account.RemoveAccountDialogActivity;

public final class RemoveAccountRoutes {

    public static Class<? extends Activity> getActivityClass() {
        return RemoveAccountDialogActivity.class;
    }
}
