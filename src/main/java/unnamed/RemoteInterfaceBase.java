/*
 * Base for Binder client proxies. Subclasses get a request parcel stamped with the interface
 * descriptor, fill it, and send it with transactForReply or transactVoid. Both methods consume the
 * request parcel; only transactForReply hands its reply to the caller.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteInterfaceBase implements IInterface {
    private final String descriptor;
    private final IBinder binder;

    protected RemoteInterfaceBase(final IBinder binder, String descriptor) {
        this.binder       = binder;
        this.descriptor   = descriptor;
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }

    protected final Parcel obtainRequestParcel() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /**
     * Flag 0 makes this a blocking two-way call, and readException rethrows any exception the
     * remote side wrote. On success the caller owns the returned reply and must recycle it.
     */
    protected final Parcel transactForReply(int code, final Parcel queryData) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            binder.transact(code, queryData, reply, 0);
            reply.readException();
        } catch (RuntimeException | RemoteException e) {
            reply.recycle();
            throw e;
        } finally {
            queryData.recycle();
        }
        return reply;
    }

    protected final void transactVoid(int code, final Parcel params) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            binder.transact(code, params, reply, 0);
            reply.readException();
        } finally {
            params.recycle();
            reply.recycle();
        }
    }
}
