/*
 * Binder stub for the device orientation listener interface. asInterface returns null for a null
 * binder and returns the binder's local object when it implements a3b0. Any other binder is
 * wrapped in a new x4b0.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class DeviceOrientationListenerStub extends hu90 implements a3b0 {
    public static a3b0 asInterface(IBinder obj) {
        if (obj == null) {
            return null;
        }
        IInterface localInterface = obj.queryLocalInterface("com.google.android.gms.location.IDeviceOrientationListener");
        if (localInterface instanceof a3b0) {
            return (a3b0) localInterface;
        }
        return new x4b0(obj);
    }

    @Override
    protected final boolean s(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Every transaction code throws NoSuchMethodError, so this stub dispatches no incoming
        // calls itself.
        throw new NoSuchMethodError();
    }

    protected DeviceOrientationListenerStub() {
        super(null);
    }
}
