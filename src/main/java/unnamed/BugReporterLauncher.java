/*
 * Returns the bug reporter implementation's Activity class, typed only as an Activity subclass.
 */
package unnamed;

import android.app.Activity;

import com.twitter.aeromod.dogfood.bugreporter.impl.BugReporterActivity;

public final class BugReporterLauncher {
  public static Class<? extends Activity> getBugReporterActivity() {
    return BugReporterActivity.class;
  }
}
