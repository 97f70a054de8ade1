/*
 * Resolves the safety mode preview activity class by asking DEFAULTS, passing it a newly created
 * proxy of SafetyModeActivityProvider.
 */
package unnamed;

import android.app.Activity;

public final class ActivityClassResolver2 {
  public static Class<? extends Activity> resolveActivityClass() {
    return SafetyModeActivityProvider.DEFAULTS.getSafetyModePreviewActivity(ProxyFactory.createProxy(SafetyModeActivityProvider.class));
  }
}
