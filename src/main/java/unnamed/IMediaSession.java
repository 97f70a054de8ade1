/*
 * Binder interface for a media session; each call may throw RemoteException when the call to the
 * remote side fails.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface IMediaSession extends IInterface {
    int getSessionId() throws RemoteException;

    boolean isSameSession(IMediaSession iMediaSession) throws RemoteException;

    void remove() throws RemoteException;
}
