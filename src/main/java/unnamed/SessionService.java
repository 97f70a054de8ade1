/*
 * Binder interface with one remote call returning a Session for a wrapped object and session id;
 * it may throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface SessionService extends IInterface {
    Session getSession(ObjectWrapper style, StringHolder sessionId) throws RemoteException;
}
