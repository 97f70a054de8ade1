/*
 * Saves and restores OwnerLogoutMonitor's ownerId with UserIdentifier.SERIALIZER, after the data
 * written by the ParcelableState base class. CREATOR lets Android rebuild the state from a Parcel.
 */
package com.twitter.onboarding.ocf;

import android.os.Parcel;
import android.os.Parcelable;

import com.twitter.savedstate.ParcelableState;
import com.twitter.util.user.UserIdentifier;

import java.io.IOException;

import unnamed.Input;
import unnamed.Output;
import unnamed.GeneratedSavedState;

@GeneratedSavedState
public class OwnerLogoutMonitor$SavedState<OBJ extends OwnerLogoutMonitor> extends ParcelableState<OBJ> {
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<OwnerLogoutMonitor$SavedState>() {
        @Override
        public OwnerLogoutMonitor$SavedState createFromParcel(Parcel parcel) {
            return new OwnerLogoutMonitor$SavedState<>(parcel);
        }

        @Override
        public OwnerLogoutMonitor$SavedState[] newArray(int size) {
            return new OwnerLogoutMonitor$SavedState[size];
        }
    };

    protected OwnerLogoutMonitor$SavedState(Parcel in) {
        super(in);
    }

    public OwnerLogoutMonitor$SavedState(OBJ ownerLogoutMonitor) {
        super(ownerLogoutMonitor);
    }

    @Override
    protected OBJ deserializeValue(Input input, OBJ ownerLogoutMonitor) throws IOException, ClassNotFoundException {
        OwnerLogoutMonitor ownerLogoutMonitor2 = (OwnerLogoutMonitor) super.deserializeValue(input, ownerLogoutMonitor);
        // Only ownerId is read, right after the base data, mirroring serializeValue. Adding a
        // field means changing both methods in the same order.
        ownerLogoutMonitor2.ownerId = input.readObject(UserIdentifier.SERIALIZER);
        return (OBJ) ownerLogoutMonitor2;
    }

    @Override
    protected void serializeValue(Output output, OBJ ownerLogoutMonitor) throws IOException {
        super.serializeValue(output, ownerLogoutMonitor);
        output.writeObject(ownerLogoutMonitor.ownerId, UserIdentifier.SERIALIZER);
    }
}
