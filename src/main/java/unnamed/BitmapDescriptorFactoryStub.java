/*
 * Turns an IBinder into a RemoteDataService, reusing a local implementation registered under the
 * descriptor string and otherwise wrapping the binder in a BitmapDescriptorFactoryProxy.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public abstract class BitmapDescriptorFactoryStub extends BinderStubBase implements RemoteDataService {

    protected BitmapDescriptorFactoryStub() {
        super(null);
    }

    public static RemoteDataService asInterface(IBinder iBinder) {
        // A null binder yields null rather than a proxy.
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate");
        return queryLocalInterface instanceof RemoteDataService ? (RemoteDataService) queryLocalInterface : new BitmapDescriptorFactoryProxy(iBinder);
    }
}
