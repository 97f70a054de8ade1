/*
 * Location listener that receives each new Location through onLocation.
 */
package unnamed;

import android.location.Location;

abstract public interface LocationUpdateListener extends BaseLocationListener {
    public abstract void onLocation(Location geoPoint);
}
