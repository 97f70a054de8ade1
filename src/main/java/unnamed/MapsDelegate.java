/*
 * Android IInterface for a remote map service: creating map views, initializing with an API
 * version, and obtaining delegates. Every call may throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMapOptions;

public interface MapsDelegate extends IInterface {

  ViewLifecycle createMapView(RemoteObjectHandle wrapper, GoogleMapOptions options) throws RemoteException;

  void initialize(RemoteObjectHandle wrapper, int apiVersion) throws RemoteException;

  RemoteDataService getFactory() throws RemoteException;

  MapCameraDelegate getLifecycleDelegate() throws RemoteException;
}
