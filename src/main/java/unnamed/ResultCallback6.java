/*
 * Binder interface that delivers one result payload to the other side; each call may throw
 * RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface ResultCallback6 extends IInterface {
    public void onResult(ResultPayload res) throws RemoteException;
}
