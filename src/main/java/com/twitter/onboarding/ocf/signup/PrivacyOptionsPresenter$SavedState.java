/*
 * Saves and restores a PrivacyOptionsPresenter's two nullable toggle values through a Parcel, on
 * top of whatever ParcelableState itself writes. serializeValue appends three booleans: a flag
 * that is true only when both values are non-null, then each value with null written as false.
 * deserializeValue reads the three booleans back in the same order and assigns them only when the
 * flag is set. A presenter saved with unset values therefore comes back with nulls, which
 * bindState later fills from defaults.
 */
package com.twitter.onboarding.ocf.signup;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.IOException;

import com.twitter.savedstate.ParcelableState;

import unnamed.ObjectInput2;
import unnamed.ObjectOutput2;
import unnamed.Savable;

@Savable
public class PrivacyOptionsPresenter$SavedState<OBJ extends PrivacyOptionsPresenter> extends ParcelableState<OBJ> {
    @SuppressWarnings("rawtypes")
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<PrivacyOptionsPresenter$SavedState>() {
        @Override
        public PrivacyOptionsPresenter$SavedState createFromParcel(Parcel parcel) {
            return new PrivacyOptionsPresenter$SavedState(parcel);
        }

        @Override
        public PrivacyOptionsPresenter$SavedState[] newArray(int size) {
            return new PrivacyOptionsPresenter$SavedState[size];
        }
    };

    protected PrivacyOptionsPresenter$SavedState(Parcel parcel) {
        super(parcel);
    }

    public PrivacyOptionsPresenter$SavedState(OBJ object) {
        super(object);
    }

    @Override
    protected OBJ deserializeValue(ObjectInput2 objectInput, OBJ object) throws IOException, ClassNotFoundException {
        OBJ v = super.deserializeValue(objectInput, object);
        // the leading flag written by serializeValue tells whether the two values were set
        final boolean hasValues = objectInput.readBoolean();
        // Both values are read even when the flag is false, because serializeValue writes all
        // three booleans unconditionally. For example, true and null are written as false, true,
        // false; on restore the flag is false, so neither field is assigned.
        final boolean personalization = objectInput.readBoolean();
        final boolean dataSharing = objectInput.readBoolean();
        if (hasValues) {
            v.allowPersonalization = personalization;
            v.allowDataSharing = dataSharing;
        }
        return v;
    }

    @Override
    protected void serializeValue(ObjectOutput2 objectOutput, OBJ object) throws IOException {
        super.serializeValue(objectOutput, object);
        // This slot records whether both values were set, and it must stay in place to keep the two
        // following values aligned.
        objectOutput.writeBoolean(object.allowPersonalization != null && object.allowDataSharing != null);
        // Boolean.TRUE.equals maps null to false, so writing never unboxes a null.
        objectOutput.writeBoolean(Boolean.TRUE.equals(object.allowPersonalization));
        objectOutput.writeBoolean(Boolean.TRUE.equals(object.allowDataSharing));
    }
}
