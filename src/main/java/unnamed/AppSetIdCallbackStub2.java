/*
 * Binder stub for app set ID results: transaction code 1 reads a Status and then an
 * AppSetIdResponse from the incoming parcel and passes both to onAppSetIdResult.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public abstract class AppSetIdCallbackStub2 extends AppSetIdCallbackStub implements AppSetIdCallback {
    public AppSetIdCallbackStub2() {
        super("com.google.android.gms.appset.internal.IAppSetIdCallback");
    }

    @Override
    protected final boolean handleTransaction(final int n, final Parcel parcel, final Parcel parcel2, final int n2) throws RemoteException {
        // Any other transaction code is reported as not handled.
        if (n != 1) {
            return false;
        }
        this.onAppSetIdResult(ParcelReader.readTypedObject(parcel, Status.CREATOR), ParcelReader.readTypedObject(parcel, AppSetIdResponse.CREATOR));
        return true;
    }
}
