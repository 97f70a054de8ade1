/*
 * Client-side binder proxy that sends a string, a bundle and a callback to a remote update service
 * as one transaction.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AppUpdateServiceProxy extends BinderProxyBase implements RemoteCallbackService {
    AppUpdateServiceProxy(IBinder iBinder) {
        // The descriptor string names the remote interface that this proxy addresses.
        super(iBinder, "com.google.android.play.core.appupdate.protocol.IAppUpdateService");
    }

    @Override
    public final void handleCallback(String str, Bundle bundle, UpdateCallback callback) throws RemoteException {
        Parcel parcel = obtainData();
        // The string, the bundle and the callback are written in that order, so the receiving side
        // must read them in the same order; code 2 selects the call.
        parcel.writeString(str);
        ParcelHelper.writeParcelable(parcel, bundle);
        ParcelHelper.writeInterface(parcel, callback);
        sendTransaction(2, parcel);
    }
}
