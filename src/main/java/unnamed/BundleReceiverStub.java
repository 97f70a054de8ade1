/*
 * Receives a Bundle over a binder call. The base is set up with this interface's descriptor, and
 * transaction code 1 reads a Bundle from the parcel and passes it to receive().
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BundleReceiverStub extends DescriptorBinder implements BundleReceiver {
    public BundleReceiverStub() {
        super("com.google.android.gms.measurement.api.internal.IBundleReceiver");
    }

    @Override
    protected final boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Any other transaction code is reported as not handled by returning false.
        if (code != 1) {
            return false;
        }
        receive((Bundle) ParcelUtils.readParcelable(data, Bundle.CREATOR));
        // Written only after receive returns, so a receive that throws never writes this success
        // marker.
        reply.writeNoException();
        return true;
    }
}
