/*
 * Base for client-side binder proxies. A subclass gets a request parcel stamped with the interface
 * descriptor, fills it, and hands it to transactAndCheck. That call performs a blocking
 * transaction and rethrows any exception the remote side wrote into the reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteInterfaceProxy implements IInterface {
    private final IBinder binder;
    private final String descriptor;

    protected RemoteInterfaceProxy(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return this.binder;
    }

    protected final Parcel createRequestParcel() {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken(this.descriptor);
        return obtain;
    }

    /**
     * Takes ownership of data and recycles it along with the reply, even on failure, so callers
     * must not reuse the parcel. Any reply contents after the exception header are discarded.
     */
    protected final void transactAndCheck(int tx, Parcel data) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            this.binder.transact(tx, data, obtain, 0);
            obtain.readException();
        } finally {
            data.recycle();
            obtain.recycle();
        }
    }
}
