/*
 * Binder interface with two remote calls: one returns a version number, the other a wrapped
 * service object.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface VersionedService extends IInterface {
  int getVersion() throws RemoteException;

  ObjectWrapper getService() throws RemoteException;
}
