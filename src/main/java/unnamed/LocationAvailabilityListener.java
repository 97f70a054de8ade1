/*
 * Implements hyf.b with no behavior: the availability passed to the constructor is discarded and
 * both callbacks do nothing.
 */
package unnamed;

import com.google.android.gms.location.LocationAvailability;

public final class LocationAvailabilityListener implements hyf.b {
    public LocationAvailabilityListener(LocationAvailability locationAvailability) {
    }

    @Override
    public final void a(Object obj) {
        sig callback = (sig) obj;
    }

    @Override
    public final void b() {
    }
}
