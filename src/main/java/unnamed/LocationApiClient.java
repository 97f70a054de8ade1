/*
 * Adds to its parent interface a call that stops location updates for a callback and returns a
 * task.
 */
package unnamed;

import androidx.annotation.RecentlyNonNull;

public interface LocationApiClient extends com.google.android.gms.common.api.d<LocationOptions> {

  @RecentlyNonNull
  GpsTask<Void> removeLocationUpdates(@RecentlyNonNull LocationUpdateCallback callback);
}
