/*
 * Saves and restores the host's selected user ids across a parcel round trip, layered on the
 * inherited ParcelableState value. serializeValue writes the parent's state, then a boolean, then
 * the id set. deserializeValue must read them back in exactly that order, so any field added to
 * one method has to be added at the same position in the other.
 */
package com.twitter.onboarding.ocf.userrecommendation.userrecommendationurt;

import android.os.Parcel;
import android.os.Parcelable;

import com.twitter.savedstate.ParcelableState;

import java.io.IOException;

import unnamed.SetSerializer;
import unnamed.ObjectInput2;
import unnamed.ObjectOutput2;
import unnamed.GeneratedSavedState;

@GeneratedSavedState
public class OCFUserRecommendationsURTViewHost$SavedState<OBJ extends OCFUserRecommendationsURTViewHost>
        extends ParcelableState<OBJ> {
    /**
     * Android uses this creator to rebuild the state from a Parcel and to size arrays of it.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<OCFUserRecommendationsURTViewHost$SavedState>() {
        @Override
        public OCFUserRecommendationsURTViewHost$SavedState createFromParcel(Parcel parcel) {
            return new OCFUserRecommendationsURTViewHost$SavedState<>(parcel);
        }

        @Override
        public OCFUserRecommendationsURTViewHost$SavedState[] newArray(int i) {
            return new OCFUserRecommendationsURTViewHost$SavedState[i];
        }
    };

    protected OCFUserRecommendationsURTViewHost$SavedState(Parcel parcel) {
        super(parcel);
    }

    public OCFUserRecommendationsURTViewHost$SavedState(OBJ obj) {
        super(obj);
    }

    @Override
    protected void serializeValue(ObjectOutput2 output, OBJ host) throws IOException {
        super.serializeValue(output, host);
        output.writeBoolean(true);
        output.writeObject(host.selectedUserIds, SetSerializer.forLongs());
    }

    /**
     * Restores the ids onto the host returned by the parent, replacing the host's set reference
     * with the deserialized one.
     */
    @Override
    protected OBJ deserializeValue(ObjectInput2 input, OBJ host) throws IOException, ClassNotFoundException {
        OCFUserRecommendationsURTViewHost host2 = (OCFUserRecommendationsURTViewHost) super.deserializeValue(input, host);
        // Consumes the flag written by serializeValue
        input.readBoolean();
        host2.selectedUserIds = input.readObject(SetSerializer.forLongs());
        return (OBJ) host2;
    }
}
