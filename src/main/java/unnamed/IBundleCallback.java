/*
 * Declares a Binder callback interface whose methods each deliver a Bundle, some paired with an
 * int and one as a list of bundles. Every method may throw RemoteException, so callers must handle
 * failure when a call crosses processes.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface IBundleCallback extends IInterface {
    void onAckBundle(int i, Bundle bundle) throws RemoteException;

    void onBundleList(List<Bundle> list) throws RemoteException;

    void onChunkBundle(int i, Bundle bundle) throws RemoteException;

    void onDataBundle(Bundle bundle) throws RemoteException;

    void onErrorBundle(Bundle bundle) throws RemoteException;

    void onEventBundle(Bundle bundle) throws RemoteException;

    void onNoticeBundle(Bundle bundle) throws RemoteException;

    void onProgressBundle(int i, Bundle bundle) throws RemoteException;

    void onRequestBundle(Bundle bundle) throws RemoteException;

    void onResultBundle(Bundle bundle) throws RemoteException;

    void onSessionBundle(Bundle bundle) throws RemoteException;

    void onStatusBundle(int i, Bundle bundle) throws RemoteException;
}
