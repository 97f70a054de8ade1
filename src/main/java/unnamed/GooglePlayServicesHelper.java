/*
 * Answers questions about Google Play services on the device through a held Context: whether they
 * are usable, the version code and name of the installed services package, and whether the Play
 * Store package is installed. Failed lookups return fallbacks (false, -1 or "Not Available")
 * instead of throwing. Some of those failures are passed to ErrorReporter.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.android.gms.common.GoogleApiAvailability;

public class GooglePlayServicesHelper implements PlayServicesChecker {

    private final Context context;

    public GooglePlayServicesHelper(Context context) {
        this.context = context;
    }

    @Override
    public boolean isAvailable() {
        // On an emulator the availability check is skipped and false is returned.
        if (!DeviceUtils.isEmulator()) {
            try {
                // A result of 0 is ConnectionResult.SUCCESS; any other status counts as not
                // available.
                return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == 0;
            } catch (Exception e) {
                ErrorReporter.report(e);
                return false;
            }
        }
        return false;
    }

    @Override
    public int getVersionCode() {
        try {
            return context.getPackageManager().getPackageInfo("com.google.android.gms", 0).versionCode;
        } catch (Exception e) {
            return -1;
        }
    }

    @Override
    public String getVersionName() {
        try {
            return context.getPackageManager().getPackageInfo("com.google.android.gms", 0).versionName;
        } catch (Exception e) {
            return "Not Available";
        }
    }

    @Override
    public boolean isVendingInstalled() {
        try {
            context.getPackageManager().getPackageInfo("com.android.vending", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {

        } catch (RuntimeException e2) {
            // A missing package is the expected not-installed case and is not reported; other
            // runtime errors are reported, and both return false.
            ErrorReporter.report(e2);
        }
        return false;
    }

    @Override
    public boolean isGooglePlayReady() {
        return isAvailable();
    }
}
