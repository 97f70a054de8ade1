/*
 * Binder that is its own IInterface, registered under the descriptor passed to the constructor,
 * and that passes transactions on to handleTransaction.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Custom implementation of Binder. Overrides onTransact to enforce an interface.
 */
public class DescriptorBinder extends Binder implements IInterface {

    protected DescriptorBinder(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        // Codes up to LAST_CALL_TRANSACTION are application calls, so the caller's interface token
        // is checked first; higher system codes go to Binder's own handling, and only those it
        // leaves unhandled fall through.
        if (code <= IBinder.LAST_CALL_TRANSACTION) {
            data.enforceInterface(getInterfaceDescriptor());
        } else if (super.onTransact(code, data, reply, flags)) {
            return true;
        }
        return handleTransaction(code, data, reply, flags);
    }

    protected boolean handleTransaction(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        throw null;
    }
}
