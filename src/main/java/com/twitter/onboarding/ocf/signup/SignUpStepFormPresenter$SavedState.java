/*
 * Saves and restores which of the two options a SignUpStepFormPresenter has selected. It appends
 * one boolean after the ParcelableState data and reads it back in the same position.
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
public class SignUpStepFormPresenter$SavedState<OBJ extends SignUpStepFormPresenter> extends ParcelableState<OBJ> {
    @SuppressWarnings("rawtypes")
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<SignUpStepFormPresenter$SavedState>() {
        @Override
        public SignUpStepFormPresenter$SavedState createFromParcel(Parcel parcel) {
            return new SignUpStepFormPresenter$SavedState(parcel);
        }

        @Override
        public SignUpStepFormPresenter$SavedState[] newArray(int size) {
            return new SignUpStepFormPresenter$SavedState[size];
        }
    };

    protected SignUpStepFormPresenter$SavedState(Parcel parcel) {
        super(parcel);
    }

    public SignUpStepFormPresenter$SavedState(OBJ object) {
        super(object);
    }

    @Override
    protected OBJ deserializeValue(ObjectInput2 objectInput, OBJ object) throws IOException, ClassNotFoundException {
        OBJ v = super.deserializeValue(objectInput, object);
        // The boolean must be read in the same position it is written in serializeValue; otherwise
        // it would pick up the wrong value from the stream.
        v.firstOptionSelected = objectInput.readBoolean();
        return v;
    }

    @Override
    protected void serializeValue(ObjectOutput2 objectOutput, OBJ object) throws IOException {
        super.serializeValue(objectOutput, object);
        objectOutput.writeBoolean(object.firstOptionSelected);
    }
}
