/*
 * Base for Binder calls to the advertising id service: a caller takes a parcel from
 * newRequestParcel, which already carries the interface token, writes its arguments, then hands it
 * to transactAndRead and reads its answer from the returned reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class AdvertisingIdProxy implements IInterface {
    private final IBinder binder;
    private final String DESCRIPTOR;

    // The descriptor argument is ignored; the interface token is always the advertising id service.
    protected AdvertisingIdProxy(IBinder binder, String descriptor) {
        this.binder = binder;
        this.DESCRIPTOR = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.binder;
    }

    protected final Parcel newRequestParcel() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(this.DESCRIPTOR);
        return data;
    }

    /**
     * Flags 0 makes the call synchronous, and readException rethrows any exception the remote side
     * wrote. The data parcel is recycled on every path, but the reply is recycled here only on a
     * RuntimeException; otherwise the caller owns it and must recycle it.
     */
    protected final Parcel transactAndRead(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.binder.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }
}
