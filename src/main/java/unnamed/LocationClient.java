/*
 * Wraps a bound location service: most public calls first check the connection through the
 * provider, then send location, activity or geofence requests to the service. Callback listeners
 * are wrapped in transports stored in maps keyed by listener key, so one listener reuses one
 * transport and can later be removed by key. removeAllListeners unregisters every stored transport
 * and empties the maps, and mock mode is tracked locally so resetMockMode calls the service only
 * when this client turned it on. Each map is guarded by synchronizing on the map itself.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.ContentProviderClient;
import android.content.Context;
import android.location.Location;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.d;
import com.google.android.gms.location.LocationRequest;

import java.util.HashMap;
import java.util.Map;

public final class LocationClient {
  private final Context context;
  private final BoundServiceProvider<LocationServiceInterface> clientProvider;
  private ContentProviderClient contentProviderClient = null;
  private boolean mockModeEnabled = false;

  /**
   * Keyed by the listener holder's key so registering the same listener again finds its existing
   * transport.
   */
  private final Map<d.a<LocationCallbackListener>, LocationListenerTransport> locationListeners = new HashMap<>();
  private final Map<d.a<Object>, ActivityListenerTransport> activityListeners = new HashMap<>();
  private final Map<d.a<GeofenceCallback>, GeofenceListenerTransport> geofenceListeners = new HashMap<>();

  public LocationClient(Context context, BoundServiceProvider<LocationServiceInterface> clientProvider) {
    this.context = context;
    this.clientProvider = clientProvider;
  }

  private final LocationListenerTransport getListenerHolder(d<LocationCallbackListener> listenerHolder) {
    synchronized (locationListeners) {
      // An existing transport is reused, so requesting updates twice with one listener sends the
      // same binder; the put then stores the same value under the same key.
      LocationListenerTransport wrapped = locationListeners.get(listenerHolder.b());
      if (wrapped == null) {
        wrapped = new LocationListenerTransport(listenerHolder);
      }
      locationListeners.put(listenerHolder.b(), wrapped);
      return wrapped;
    }
  }

  public final Location getLastLocation() throws RemoteException {
    clientProvider.checkConnected();
    return clientProvider.getService().getLastLocation(context.getPackageName());
  }

  public final void removeAllListeners() throws RemoteException {
    synchronized (locationListeners) {
      for (LocationListenerTransport listener : locationListeners.values()) {
        // Removals pass no callback, and a RemoteException from any of them leaves the loop early
        // with that map and the later maps uncleared.
        if (listener != null) {
          clientProvider.getService().updateLocation(LocationUpdateRequest.removeLocationListener(listener, null));
        }
      }
      locationListeners.clear();
    }

    synchronized (geofenceListeners) {
      for (GeofenceListenerTransport listener: geofenceListeners.values())
      {
        if (listener != null) {
          clientProvider.getService().updateLocation(LocationUpdateRequest.removeGeofenceListener(listener, null));
        }
      }
      geofenceListeners.clear();
    }

    synchronized (activityListeners) {
      for (ActivityListenerTransport listener: activityListeners.values())
      {
        if (listener != null) {
          // Activity transports are removed through updateActivity with the transport's binder
          // instead of through updateLocation.
          clientProvider.getService().updateActivity(new ActivityUpdateRequest(2, null, listener.asBinder(), null));
        }
      }
      activityListeners.clear();
    }
  }

  public final void removeLocationUpdates(d.a<LocationCallbackListener> listenerKey, OperationCallback callback) throws RemoteException {
    clientProvider.checkConnected();
    Checks.checkNotNull(listenerKey, "Invalid null listener key");
    synchronized (locationListeners) {
      // The transport leaves the map before the service is told, so it is gone locally even if the
      // service call throws; an unknown key does nothing.
      LocationListenerTransport listener = locationListeners.remove(listenerKey);
      if (listener != null) {
        listener.release();
        clientProvider.getService().updateLocation(LocationUpdateRequest.removeLocationListener(listener, callback));
      }
    }
  }

  public final void requestLocationUpdatesPending(LocationRequest request, PendingIntent pendingIntent, OperationCallback callback) throws RemoteException {
    clientProvider.checkConnected();
    LocationServiceInterface client = clientProvider.getService();
    // The request carries the pending intent and no listener binder, so nothing is stored locally
    // and removeAllListeners cannot cancel these updates.
    LocationUpdateRequest locationRequest = new LocationUpdateRequest(
        1,
        LocationRequestHolder.from(request),
        null,
        pendingIntent,
        null,
        callback == null ? null : callback.asBinder());

    client.updateLocation(locationRequest);
  }

  public final void requestLocationUpdates(LocationRequest request, d<LocationCallbackListener> listener, OperationCallback callback) throws RemoteException {
    clientProvider.checkConnected();
    LocationListenerTransport locationListener = getListenerHolder(listener);
    LocationServiceInterface client = clientProvider.getService();
    // Same request shape as the pending-intent variant, with the transport's binder in place of
    // the intent; a callback binder is sent only when a callback is given.
    LocationUpdateRequest locationRequest = new LocationUpdateRequest(
        1,
        LocationRequestHolder.from(request),
        locationListener.asBinder(),
        null,
        null,
        callback == null ? null : callback.asBinder());

    client.updateLocation(locationRequest);
  }

  public final void setMockMode(boolean mockModeEnabled) throws RemoteException {
    clientProvider.checkConnected();
    clientProvider.getService().setMockMode(mockModeEnabled);
    // Recorded only after the service call returns, so a throwing call leaves the local flag
    // unchanged.
    this.mockModeEnabled = mockModeEnabled;
  }

  public final void resetMockMode() throws RemoteException {
      // Skips the service call, and its connection check, when mock mode was never enabled through
      // this client.
      if (mockModeEnabled) {
          setMockMode(false);
      }
  }
}
