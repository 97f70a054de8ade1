/*
 * Static lookups that pass a ProxyFactory proxy of ProfessionalSettingsHost to
 * ProfessionalSettingsHost.DEFAULTS, returning either a settings activity class or a UriNotifier.
 */
package unnamed;

import android.app.Activity;

public final class ActivityRouter2 {
    public static Class<? extends Activity> getActivityClass() {
        return ProfessionalSettingsHost.DEFAULTS.getSettingsActivity(ProxyFactory.createProxy(ProfessionalSettingsHost.class));
    }

    public static UriNotifier getRoute() {
        return ProfessionalSettingsHost.DEFAULTS.createSettingsProvider(ProxyFactory.createProxy(ProfessionalSettingsHost.class));
    }
}
