/*
 * Client-side Binder proxy for IMapViewDelegate. Each method writes its arguments into a Parcel
 * from obtainParcel and sends a fixed transaction code through RemoteProxy. Methods with no reply
 * use transactOneway, while getView and onSaveState use transactAndRead and recycle the reply
 * parcel after reading it. The codes and argument layout must match what the remote implementation
 * expects.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class MapViewDelegateProxy extends RemoteProxy implements flj {

    MapViewDelegateProxy(IBinder iBinder) {
        // The descriptor string must equal the remote interface's token.
        super(iBinder, "com.google.android.gms.maps.internal.IMapViewDelegate");
    }

    @Override
    public final void setCallback(ZoomCallback zoomCallback) throws RemoteException {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeCallback(parcel, zoomCallback);
        transactOneway(9, parcel);
    }

    @Override
    public final void start() throws RemoteException {
        transactOneway(5, obtainParcel());
    }

    @Override
    public final void stop() throws RemoteException {
        transactOneway(3, obtainParcel());
    }

    @Override
    public final llj getView() throws RemoteException {
        // The reply holds a strong binder that is wrapped as the view; the parcel is recycled only
        // after the binder is read.
        Parcel parcel = transactAndRead(8, obtainParcel());
        llj view = llj.a.t(parcel.readStrongBinder());
        parcel.recycle();
        return view;
    }

    @Override
    public final void onCreate(Bundle bundle) throws RemoteException {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeBundle(parcel, bundle);
        transactOneway(2, parcel);
    }

    @Override
    public final void onSaveState(Bundle bundle) throws RemoteException {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeBundle(parcel, bundle);
        Parcel parcel1 = transactAndRead(7, parcel);
        // A non-zero int in the reply means bundle data follows, which is read back into the
        // caller's bundle, so saved state is returned in place rather than as a return value.
        if (parcel1.readInt() != 0) {
            bundle.readFromParcel(parcel1);
        }
        parcel1.recycle();
    }

    @Override
    public final void onLowMemory() throws RemoteException {
        transactOneway(6, obtainParcel());
    }

    @Override
    public final void onDestroy() throws RemoteException {
        transactOneway(4, obtainParcel());
    }
}
