/*
 * Binder interface with a single callback that delivers a StatusResponse across processes and may
 * throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface IRemoteCallback extends IInterface {
    public void notifyResult(StatusResponse instanceToken) throws RemoteException;

}
