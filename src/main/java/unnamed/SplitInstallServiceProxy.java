/*
 * Client-side Binder proxy for the split-install service descriptor passed to BinderProxyBase.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public final class SplitInstallServiceProxy extends BinderProxyBase implements SplitInstallService {
    SplitInstallServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.play.core.splitinstall.protocol.ISplitInstallService");
    }

    @Override
    public final void requestInstall(String str, List<Bundle> list, Bundle bundle, IBundleCallback iBundleCallback) throws RemoteException {
        // Arguments are written in the order the receiving side reads them: string, bundle list,
        // bundle, callback binder; the parcel then goes out as transaction code 2.
        Parcel data = obtainData();
        data.writeString(str);
        data.writeTypedList(list);
        ParcelCodec.writeParcelable(data, bundle);
        ParcelCodec.writeStrongInterface(data, iBundleCallback);
        sendTransaction(2, data);
    }
}
