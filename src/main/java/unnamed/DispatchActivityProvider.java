/*
 * Supplies DispatchActivity as a fixed activity class, with no lookup and no state.
 */
package unnamed;

import android.app.Activity;

import com.twitter.aeromod.DispatchActivity;

public final class DispatchActivityProvider {

    public static Class<? extends Activity> getDispatchActivityClass() {
        return DispatchActivity.class;
    }
}
