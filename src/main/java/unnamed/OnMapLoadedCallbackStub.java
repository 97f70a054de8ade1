/*
 * Binder stub for the map-loaded callback interface descriptor. Transaction code 1 invokes
 * onMapLoaded and writes a no-exception reply. Any other code returns false to mark the
 * transaction as unhandled.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class OnMapLoadedCallbackStub extends BinderStub implements MapLoadedCallback {
    public OnMapLoadedCallbackStub() {
        super("com.google.android.gms.maps.internal.IOnMapLoadedCallback");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code == 1) {
            onMapLoaded();
            reply.writeNoException();
            return true;
        }
        return false;
    }
}
