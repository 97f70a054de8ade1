package unnamed;

import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.RuntimeRemoteException;

/**
 * Creates {@link CameraUpdate} instances through a {@link MapCameraDelegate} that is set with
 * {@link #setDelegate}.
 */
public final class CameraUpdates {

  /**
   * Shared by all callers. It must be set through setDelegate before any factory method is used.
   */
  private static MapCameraDelegate delegate;

  public static void setDelegate(MapCameraDelegate delegate) {
    // A later call replaces the earlier delegate.
    CameraUpdates.delegate = Validation.checkNotNull(delegate);
  }

  private static MapCameraDelegate getDelegate() {
    return Validation.checkInitialized(delegate, "CameraUpdateFactory is not initialized");
  }

  public static CameraUpdate newLatLng(LatLng latLng) {
    try {
      return new CameraUpdate(getDelegate().newLatLng(latLng));
    } catch (RemoteException e) {
      throw new RuntimeRemoteException(e);
    }
  }

  /**
   * @param bounds  the bounds to fit the camera to.
   * @param padding padding in pixels.
   */
  public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
    try {
      return new CameraUpdate(getDelegate().newLatLngBoundsWithPadding(bounds, padding));
    } catch (RemoteException e) {
      throw new RuntimeRemoteException(e);
    }
  }

  public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
    try {
      return new CameraUpdate(getDelegate().newLatLngZoom(latLng, zoom));
    } catch (RemoteException e) {
      throw new RuntimeRemoteException(e);
    }
  }
}
