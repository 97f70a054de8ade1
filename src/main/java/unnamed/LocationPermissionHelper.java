/*
 * Combines device state, runtime permissions, per-user preferences and account settings to answer
 * location questions. It can also change the local preference and the server-side geo setting.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import androidx.annotation.NonNull;

public final class LocationPermissionHelper extends GeoPermissions {

    @NonNull
    public final Context context;

    @NonNull
    public final LocationPermissionManager permissionHelper;

    @NonNull
    public final UserAccount session;

    public LocationPermissionHelper(@NonNull Context context, @NonNull LocationPermissionManager permissionHelper, @NonNull UserAccount session) {
        this.context = context;
        this.permissionHelper = permissionHelper;
        this.session = session;
    }

    @Override
    public final boolean hasLocationPermission() {
        // Fine or coarse location counts only when both device location and the location service
        // are on. Otherwise the result is false without checking permissions.
        if (this.permissionHelper.isDeviceLocationOn() && this.permissionHelper.isLocationServiceEnabled()) {
            String[] permissions = {
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION};
            RuntimePermissions checker = this.permissionHelper.permissionChecker;
            for (String permission : permissions) {
                // A result of 0 is PackageManager.PERMISSION_GRANTED, so one granted permission of
                // the two is enough.
                if (checker.context.checkSelfPermission(permission) == 0) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public final boolean isLocationReady() {
        // Needs all four checks to pass and stops at the first false one, in the order shown.
        return isDeviceLocationOn() && isGeoTaggingEnabled() && isLocationServiceEnabled() && hasAnyLocationPermission();
    }

    @Override
    public final boolean isDeviceLocationOn() {
        return this.permissionHelper.isDeviceLocationOn();
    }

    @Override
    public final boolean isLocationEnabledInSettings() {
        // Accounts that are not regular users always read false, whatever is stored.
        if (this.session.getUserIdentifier().isRegularUser()) {
            return UserPreferences.forUser(this.session.getUserIdentifier())
                    .getBoolean("location_enabled", false);
        }
        return false;
    }

    @Override
    public final boolean isGeoTaggingEnabled() {
        return this.session.getSettings().geoEnabled;
    }

    @Override
    public final boolean hasAnyLocationPermission() {
        // Same permission test as hasLocationPermission, but without the device and service
        // preconditions.
        String[] permissions = {
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION};
        RuntimePermissions checker = this.permissionHelper.permissionChecker;
        boolean granted = false;
        for (String permission : permissions) {
            if (checker.context.checkSelfPermission(permission) == 0) {
                granted = true;
                break;
            }
        }
        return granted;
    }

    @Override
    public final boolean isLocationServiceEnabled() {
        return this.permissionHelper.isLocationServiceEnabled();
    }

    @Override
    public final void enableLocation() {
        this.permissionHelper.enableLocation(true);
    }

    @Override
    public final void setLocationEnabled(boolean enabled) {
        // Writes are skipped for accounts that are not regular users, which matches the read side
        // returning false for them.
        if (this.session.getUserIdentifier().isRegularUser()) {
            UserPreferences.forUser(this.session.getUserIdentifier())
                    .edit()
                    .putBoolean("location_enabled", enabled)
                    .apply();
        }
    }

    @Override
    public final void enableGeoTagging() {
        // Does nothing when geo is already enabled, so repeated calls send no extra requests.
        if (!this.session.getSettings().geoEnabled) {
            // Updates the local settings before the request is submitted, so isGeoTaggingEnabled
            // reads true even while the server call is still pending.
            this.session.updateSettings(new GeoEnabledSettingsUpdate());
            HttpRequestController httpRequestController = HttpRequestController.get();
            AccountSettingsRequestBuilder geoTaggingRequest = AccountSettingsRequestBuilder.create(this.context, this.session);
            geoTaggingRequest.setBoolean("geo_enabled", true);
            httpRequestController.submit((AccountSettingsRequest) geoTaggingRequest.build());
        }
    }
}
