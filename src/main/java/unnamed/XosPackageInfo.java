/*
 * Launcher package info that returns a fixed launcher id and a fixed badge setting key, leaving
 * all other behavior to the base class.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

public class XosPackageInfo extends LauncherPackageInfo {

    public XosPackageInfo(Context context, String packageName, PackageManager packageManager) {
        super(context, packageName, packageManager);
    }

    @Override
    public String getLauncherId() {
        return "xos";
    }

    @Override
    public String getBadgeSettingKey() {
        return "android_should_badge_transsion_launchers";
    }
}
