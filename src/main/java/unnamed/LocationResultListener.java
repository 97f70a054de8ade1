/*
 * Delivers one stored LocationResult by casting the listener passed to a to
 * LocationResultCallback. The client constructor argument is not stored.
 */
package unnamed;

import com.google.android.gms.location.LocationResult;

final class LocationResultListener implements com.google.android.gms.common.api.internal.d.b {
    private final LocationResult locationResult;

    LocationResultListener(FusedLocationClient fusedLocationProviderClient, LocationResult locationResult) {
        this.locationResult = locationResult;
    }

    @Override
    public final void a(Object listener) {
        ((LocationResultCallback) listener).onLocationResult(this.locationResult);
    }

    @Override
    public final void b() {
    }
}
