package unnamed;

import android.app.PendingIntent;
import android.location.Location;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;

/**
 * Requests and removes location updates through a connected API client.
 */
@Deprecated
public interface LocationUpdatesApi {
    /**
     * Returns the most recent location currently available.
     *
     * @param googleApiClient a connected GoogleApiClient
     */
    Location getLastLocation(com.google.android.gms.common.api.GoogleApiClient googleApiClient);

    /**
     * Requests location updates with the given {@link LocationRequest}, delivered to a listener.
     *
     * @param client           a connected GoogleApiClient
     * @param request          the request to be made
     * @param locationCallback the listener for the LocationRequest
     */
    PendingStatus<Status> requestLocationUpdatesWithListener(
            com.google.android.gms.common.api.GoogleApiClient client, LocationRequest request, LocationCallbackListener locationCallback);

    /**
     * Requests location updates with the given {@link LocationRequest} and pending intent.
     *
     * @param client        a connected GoogleApiClient
     * @param request       the request to be made
     * @param pendingIntent the pending intent that will receive updates
     */
    PendingStatus<Status> requestLocationUpdatesWithIntent(com.google.android.gms.common.api.GoogleApiClient client, LocationRequest request, PendingIntent pendingIntent);

    /**
     * Removes location updates for the specified listener.
     *
     * @param client   a connected GoogleApiClient
     * @param listener the existing listener to remove
     */
    PendingStatus<Status> removeLocationUpdates(com.google.android.gms.common.api.GoogleApiClient client, LocationCallbackListener listener);
}
