/*
 * Binder interface with a single method that takes a string, a bundle and a callback and may throw
 * RemoteException.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteCallbackService extends IInterface {

    void handleCallback(String str, Bundle bundle, RemoteCallback callback) throws RemoteException;
}
