/*
 * Returns the BrowserActivity class, typed as a subclass of Activity, from one static method.
 */
package unnamed;

import android.app.Activity;

import com.twitter.browser.BrowserActivity;

/**
 * Provides the {@link BrowserActivity} class.
 */
public final class BrowserActivityProvider {

    public static Class<? extends Activity> getBrowserActivityClass() {
        return BrowserActivity.class;
    }

}
