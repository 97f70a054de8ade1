/*
 * Passes each Status received in onStatus to the wrapped DeviceRemoteCall as its result, and does
 * nothing else.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

final class StatusCallback extends BaseStatusCallback {

  final DeviceRemoteCall callback;

  StatusCallback(DeviceRemoteCall callback) {
    this.callback = callback;
  }

  @Override
  public final void onStatus(Status status) throws RemoteException {
    this.callback.setResult(status);
  }
}
