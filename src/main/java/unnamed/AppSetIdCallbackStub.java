/*
 * Implements the receiving side of a Binder callback interface: the constructor registers the
 * object as the local interface under a fixed descriptor, and onTransact screens each incoming
 * call before handing it to handleTransaction. Codes above the user range go to Binder's own
 * handling first, while user-range calls must carry the matching interface token.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class AppSetIdCallbackStub extends Binder implements IInterface
{
    protected AppSetIdCallbackStub(final String descriptor) {
        this.attachInterface((IInterface)this, "com.google.android.gms.appset.internal.IAppSetIdCallback");
    }
    
    @Override
    public final IBinder asBinder() {
        return (IBinder)this;
    }
    
    @Override
    public final boolean onTransact(final int code, final Parcel data, final Parcel reply, final int flags) throws RemoteException {
        // Codes above the user range are offered to Binder first
        if (code > 16777215) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        }
        else {
            // Within the user range the parcel must begin with this descriptor's interface token,
            // and enforceInterface throws a SecurityException when it does not.
            data.enforceInterface(this.getInterfaceDescriptor());
        }
        // Reached after a passed token check, and also for a high code that Binder's own handling
        // declined.
        return this.handleTransaction(code, data, reply, flags);
    }
    
    protected boolean handleTransaction(final int code, final Parcel data, final Parcel reply, final int flags) throws RemoteException {
        throw null;
    }
}
