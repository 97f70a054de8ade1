/*
 * Holds a binder and a descriptor string, and as an IInterface it hands back the stored binder
 * from asBinder.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public class BinderProxyBase implements IInterface {

    private final String descriptor;
    private final IBinder binder;

    protected BinderProxyBase(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return this.binder;
    }
}
