/*
 * Parcels the participant list controller's participant cache and selected user ids so they
 * survive recreation. serializeValue writes the parent state, a header, then the cache and the
 * ids, and deserializeValue reads them back in that same order and assigns them straight onto the
 * controller's package-private fields.
 */
package com.twitter.app.dm;

import android.os.Parcel;
import android.os.Parcelable;

import com.twitter.savedstate.ParcelableState;

import java.io.IOException;

import unnamed.AutoSavedState;
import unnamed.DisplayTypeSerializer;
import unnamed.FollowManager;
import unnamed.Input;
import unnamed.Output;

@AutoSavedState
public class DMGroupParticipantsListController$SavedState<OBJ extends DMGroupParticipantsListController>
        extends ParcelableState<OBJ> {
    /**
     * Lets Android rebuild this state from a Parcel through the protected Parcel constructor.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<DMGroupParticipantsListController$SavedState>() {

        @Override
        public DMGroupParticipantsListController$SavedState createFromParcel(Parcel source) {
            return new DMGroupParticipantsListController$SavedState(source);
        }

        @Override
        public DMGroupParticipantsListController$SavedState[] newArray(int size) {
            return new DMGroupParticipantsListController$SavedState[size];
        }
    };

    protected DMGroupParticipantsListController$SavedState(Parcel source) {
        super(source);
    }

    public DMGroupParticipantsListController$SavedState(OBJ controller) {
        super(controller);
    }

    @Override
    protected OBJ deserializeValue(Input in, OBJ target) throws IOException, ClassNotFoundException {
        target = super.deserializeValue(in, target);
        // Consumes the header written by writeHeader in serializeValue. The reads below must keep
        // the same order and serializers as the writes, or the cache and ids would be decoded from
        // the wrong bytes.
        in.readVersion();
        target.participantCache = in.readValue(FollowManager.SERIALIZER);
        target.selectedUserIds = in.readValue(DisplayTypeSerializer.LONG_ARRAY);
        return target;
    }

    @Override
    protected void serializeValue(Output out, OBJ target) throws IOException {
        super.serializeValue(out, target);
        out.writeHeader(true);
        out.writeValue(target.participantCache, FollowManager.SERIALIZER);
        out.writeValue(target.selectedUserIds, DisplayTypeSerializer.LONG_ARRAY);
    }
}
