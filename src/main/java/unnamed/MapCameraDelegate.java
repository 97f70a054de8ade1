/*
 * Remote interface whose three methods each return a wrapped remote object for a camera move: to
 * fit bounds with padding, to a position with a zoom level, or to a position alone.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public interface MapCameraDelegate extends IInterface {
    RemoteObjectWrapper newLatLngBoundsWithPadding(LatLngBounds latLngBounds, int i) throws RemoteException;

    RemoteObjectWrapper newLatLngZoom(LatLng latLng, float f) throws RemoteException;

    RemoteObjectWrapper newLatLng(LatLng latLng) throws RemoteException;
}
