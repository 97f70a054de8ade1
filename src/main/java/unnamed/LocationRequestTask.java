/*
 * Location API call that, when executed against a client, requests location updates delivered to a
 * PendingIntent. It reports the outcome through a StatusCallback tied to this call.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.location.LocationRequest;

final class LocationRequestTask extends LocationApiCall {
   private final LocationRequest request;
   private final PendingIntent intent;

   LocationRequestTask(LocationClientImpl owner, com.google.android.gms.common.api.GoogleApiClient client, LocationRequest request, PendingIntent intent) {
      this.request = request;
      this.intent = intent;
      super(client);
   }

   @Override
   protected final void execute(com.google.android.gms.common.api.a.b apiClient) throws RemoteException {
      // The cast throws ClassCastException if the client is not a LocationServiceClient.
      LocationServiceClient client = (LocationServiceClient)apiClient;
      StatusCallback callback = new StatusCallback(this);
      client.requestLocationUpdates(this.request, this.intent, callback);
   }
}
