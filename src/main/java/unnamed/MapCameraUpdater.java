/*
 * Forwards an enabled flag to a delegate and rethrows its checked RemoteException as an unchecked
 * RuntimeRemoteException.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.maps.model.RuntimeRemoteException;

public final class MapCameraUpdater {

  private final PlaybackService mapDelegate;

  MapCameraUpdater(final PlaybackService mapDelegate) {
    this.mapDelegate = mapDelegate;
  }

  public final void setEnabled(boolean enabled) {
    try {
      this.mapDelegate.setEnabled(enabled);
    } catch (RemoteException e) {
      throw new RuntimeRemoteException(e);
    }
  }
}
