package com.twitter.onboarding.ocf.enterphone;

import android.os.Parcel;
import android.os.Parcelable;

import com.twitter.savedstate.ParcelableState;

import java.io.IOException;

import unnamed.Input;
import unnamed.Output;
import unnamed.GeneratedSavedState;

/**
 * Persists only the enabled flag. subtaskModel is rebuilt by the constructor from the model it
 * receives.
 */
@GeneratedSavedState
public class EnterPhoneSubtaskViewModel$SavedState<OBJ extends EnterPhoneSubtaskViewModel> extends ParcelableState<OBJ> {

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<EnterPhoneSubtaskViewModel$SavedState>() {
        /**
         * Create a new instance of the Parcelable class, instantiating it
         * from the given Parcel whose data had previously been written by
         * {@link Parcelable#writeToParcel Parcelable.writeToParcel()}.
         *
         * @param in The Parcel to read the object's data from.
         * @return Returns a new instance of the Parcelable class.
         */
        @Override
        public EnterPhoneSubtaskViewModel$SavedState createFromParcel(Parcel in) {
            return new EnterPhoneSubtaskViewModel$SavedState(in);
        }

        /**
         * Create a new array of the Parcelable class.
         *
         * @param size Size of the array.
         * @return Returns an array of the Parcelable class, with every entry
         * initialized to null.
         */
        @Override
        public EnterPhoneSubtaskViewModel$SavedState[] newArray(int size) {
            return new EnterPhoneSubtaskViewModel$SavedState[size];
        }
    };

    /**
     * Constructor for the {@link Parcelable.Creator}.
     *
     * @param in The parcel from which to read the state.
     */
    protected EnterPhoneSubtaskViewModel$SavedState(Parcel in) {
        super(in);
    }

    /**
     * Constructor for instantiating the saved state for the component.
     *
     * @param component The component whose state is being saved.
     */
    public EnterPhoneSubtaskViewModel$SavedState(OBJ component) {
        super(component);
    }

    /**
     * Reads must mirror the write order: base state first, then enabled. The restored flag
     * replaces the value the constructor derived from the setting.
     */
    @Override
    protected OBJ deserializeValue(Input in, OBJ component) throws IOException, ClassNotFoundException {
        OBJ restored = super.deserializeValue(in, component);
        restored.enabled = in.readBoolean();
        return restored;
    }

    @Override
    protected void serializeValue(Output out, OBJ component) throws IOException {
        super.serializeValue(out, component);
        // Any new field must be written here and read back at the same position in
        // deserializeValue.
        out.writeBoolean(component.enabled);
    }

}
