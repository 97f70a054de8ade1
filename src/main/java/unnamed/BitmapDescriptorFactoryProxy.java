/*
 * Binder client that forwards an integer id to a remote delegate as transaction 1 and returns the
 * reply's strong binder wrapped by llj.a.t.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class BitmapDescriptorFactoryProxy extends RemoteBinderProxy implements RemoteDataService {
    BitmapDescriptorFactoryProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate");
    }

    @Override
    public final llj getRemoteList(int id) throws RemoteException {
        Parcel data = obtainData();
        data.writeInt(id);
        Parcel reply = transact(1, data);
        // The binder is read before recycle(), because a recycled parcel must not be read.
        llj result = llj.a.t(reply.readStrongBinder());
        reply.recycle();
        return result;
    }
}
