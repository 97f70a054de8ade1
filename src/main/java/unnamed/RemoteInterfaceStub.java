/*
 * Binder base that attaches itself under the given descriptor and sends transactions through
 * onTransact. Codes above 16777215 go to Binder.onTransact, while lower codes first have the
 * interface token enforced.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteInterfaceStub extends Binder implements IInterface {

    protected RemoteInterfaceStub(String str) {
        attachInterface(this, str);
    }

    protected boolean onCustomTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        throw null;
    }

    @Override // android.os.IInterface
    public IBinder asBinder() {
        return this;
    }

    @Override // android.os.Binder
    public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        boolean z;
        if (i > 16777215) {
            z = super.onTransact(i, parcel, parcel2, i2);
        } else {
            parcel.enforceInterface(getInterfaceDescriptor());
            z = false;
        }
        // When the super call has already handled the transaction, onCustomTransact is skipped,
        // otherwise the subclass gets the transaction.
        return z || onCustomTransact(i, parcel, parcel2, i2);
    }
}
