/*
 * Client-side binder proxy for the Google Maps IUiSettingsDelegate interface. setEnabled writes
 * one boolean into a parcel and sends it as transaction code 8.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class MapUiSettingsProxy extends RemoteProxy
    implements PlaybackService {
  MapUiSettingsProxy(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.maps.internal.IUiSettingsDelegate");
  }

  @Override
  public final void setEnabled(boolean opt_out) throws RemoteException {
    Parcel parcel = obtainParcel();
    SafeParcelWriter.writeBoolean(parcel, opt_out);
    transact(8, parcel);
  }
}
