/*
 * Wraps a remote binder so it can be sent messages and passed through a Parcel. The constructor
 * fills exactly one of two fields depending on the API level, and every other method branches on
 * whether messenger is non-null.
 */
package unnamed;

import android.os.Build;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

/**
 * Parcelable wrapper that sends messages through a {@link Messenger} or, below API 21, through a binder proxy.
 */
public final class RemoteMessenger implements Parcelable {

    public static final Parcelable.Creator<RemoteMessenger> CREATOR = new xu90();

    Messenger messenger;
    hlj legacyBinder;

    public RemoteMessenger(final IBinder binder) {
        if (Build.VERSION.SDK_INT >= 21) {
            messenger = new Messenger(binder);
        } else {
            legacyBinder = new hlj.a(binder);
        }
    }

    public final IBinder getBinder() {
        return messenger != null ? messenger.getBinder() : legacyBinder.asBinder();
    }

    public final void send(final Message msg) throws RemoteException {
        if (messenger != null) {
            messenger.send(msg);
        } else {
            legacyBinder.r1(msg);
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(final Object otherObj) {
        // Null and non-RemoteMessenger arguments give false, the latter through the caught
        // ClassCastException. Otherwise two wrappers are equal when their underlying binders are,
        // which matches hashCode.
        if (otherObj == null) {
            return false;
        }

        try {
            return getBinder().equals(((RemoteMessenger) otherObj).getBinder());
        } catch (ClassCastException e) {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return getBinder().hashCode();
    }

    @Override
    public final void writeToParcel(final Parcel out, final int flags) {
        // Only the binder is written, so the parcel carries one strong binder whichever path
        // created the wrapper.
        if (messenger != null) {
            out.writeStrongBinder(messenger.getBinder());
        } else {
            out.writeStrongBinder(legacyBinder.asBinder());
        }
    }

}
