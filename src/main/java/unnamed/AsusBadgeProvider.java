/*
 * Passes the context, class name and package manager unchanged to BadgeProvider and overrides only
 * the vendor name, returning a fixed lowercase string.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

public class AsusBadgeProvider extends BadgeProvider {
    public AsusBadgeProvider(Context context, String className, PackageManager packageManager) {
        super(context, className, packageManager);
    }

    @Override
    public String getVendorName() {
        return "asus";
    }

}
