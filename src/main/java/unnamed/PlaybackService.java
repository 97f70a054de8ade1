/*
 * Binder interface with one remote call that switches an enabled flag, which can throw
 * RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface PlaybackService extends IInterface {
   void setEnabled(boolean enabled) throws RemoteException;
}
