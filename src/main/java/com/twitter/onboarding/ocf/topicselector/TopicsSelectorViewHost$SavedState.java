/*
 * Saves and restores a TopicsSelectorViewHost's impressionLogged flag as one boolean after the
 * ParcelableState data. After a restore, the topics prompt is therefore not shown a second time.
 */
package com.twitter.onboarding.ocf.topicselector;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.IOException;

import com.twitter.savedstate.ParcelableState;

import unnamed.ObjectInput2;
import unnamed.ObjectOutput2;
import unnamed.Savable;

@Savable
public class TopicsSelectorViewHost$SavedState<OBJ extends TopicsSelectorViewHost> extends ParcelableState<OBJ> {
    @SuppressWarnings("rawtypes")
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<TopicsSelectorViewHost$SavedState>() {
        @Override
        public TopicsSelectorViewHost$SavedState createFromParcel(Parcel parcel) {
            return new TopicsSelectorViewHost$SavedState(parcel);
        }

        @Override
        public TopicsSelectorViewHost$SavedState[] newArray(int size) {
            return new TopicsSelectorViewHost$SavedState[size];
        }
    };

    protected TopicsSelectorViewHost$SavedState(Parcel parcel) {
        super(parcel);
    }

    public TopicsSelectorViewHost$SavedState(OBJ object) {
        super(object);
    }

    @Override
    protected OBJ deserializeValue(ObjectInput2 objectInput, OBJ object) throws IOException, ClassNotFoundException {
        OBJ v = super.deserializeValue(objectInput, object);
        // The read order must match the single write in serializeValue.
        v.impressionLogged = objectInput.readBoolean();
        return v;
    }

    @Override
    protected void serializeValue(ObjectOutput2 objectOutput, OBJ object) throws IOException {
        super.serializeValue(objectOutput, object);
        objectOutput.writeBoolean(object.impressionLogged);
    }
}
