/*
 * Binder callback for package stats results. For transaction 1, Stub checks the interface token,
 * unpacks an optional PackageStats and a success flag, then calls onPackageStats on the
 * implementer.
 */
package unnamed;

import android.content.pm.PackageStats;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** Binder interface that receives package stats results. */
public interface PackageStatsObserver extends IInterface {
    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends Binder implements PackageStatsObserver {

        public Stub() {
            attachInterface(this, "android.content.pm.IPackageStatsObserver");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case 1:
                    data.enforceInterface("android.content.pm.IPackageStatsObserver");
                    // A leading int of 0 means null stats; any other value means a parcelled
                    // PackageStats follows. Reads must follow the sender's order: marker, stats,
                    // success int.
                    PackageStats stats = data.readInt() != 0 ? PackageStats.CREATOR.createFromParcel(data) : null;
                    boolean succeeded = data.readInt() != 0;
                    onPackageStats(stats, succeeded);
                    return true;
                // Answers with the descriptor string in the reply, without an enforceInterface
                // check.
                case 1598968902:
                    reply.writeString("android.content.pm.IPackageStatsObserver");
                    return true;
                // Unknown codes fall back to Binder.onTransact.
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }

    void onPackageStats(PackageStats stats, boolean succeeded) throws RemoteException;
}
