/*
 * Binder client for the app-set service interface. It packs a request and a callback binder into a
 * parcel and sends them as transaction code 1.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AppSetServiceProxy extends AppSetServiceProxy2 {
    AppSetServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.appset.internal.IAppSetService");
    }

    public final void sendRequest(AppSetRequest appSetRequest, AppSetIdCallback appSetIdCallback) throws RemoteException {
        Parcel parcelObtainParcel = obtainParcel();
        // The request is written before the callback binder, and the service must read them in the
        // same order.
        ParcelReader.writeParcelable(parcelObtainParcel, appSetRequest);
        ParcelReader.writeStrongBinder(parcelObtainParcel, appSetIdCallback);
        transactAndCheck(1, parcelObtainParcel);
    }
}
