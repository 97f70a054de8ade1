package com.twitter.onboarding.ocf.analytics;

import android.os.Parcel;
import android.os.Parcelable;

import com.twitter.savedstate.ParcelableState;

import java.io.IOException;

import unnamed.Input;
import unnamed.Output;
import unnamed.GeneratedSavedState;

/**
 * Saves impressionLogged after the base state, so a restored reporter does not repeat its
 * impression events.
 */
@GeneratedSavedState
public class OcfEventReporter$SavedState<OBJ extends OcfEventReporter> extends ParcelableState<OBJ> {

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<OcfEventReporter$SavedState>() {
        /**
         * Create a new instance of the Parcelable class, instantiating it
         * from the given Parcel whose data had previously been written by
         * {@link Parcelable#writeToParcel Parcelable.writeToParcel()}.
         *
         * @param in The Parcel to read the object's data from.
         * @return Returns a new instance of the Parcelable class.
         */
        @Override
        public OcfEventReporter$SavedState createFromParcel(Parcel in) {
            return new OcfEventReporter$SavedState(in);
        }

        /**
         * Create a new array of the Parcelable class.
         *
         * @param size Size of the array.
         * @return Returns an array of the Parcelable class, with every entry
         * initialized to null.
         */
        @Override
        public OcfEventReporter$SavedState[] newArray(int size) {
            return new OcfEventReporter$SavedState[size];
        }
    };

    /**
     * Constructor for the {@link Parcelable.Creator}.
     *
     * @param in The parcel from which to read the state.
     */
    protected OcfEventReporter$SavedState(Parcel in) {
        super(in);
    }

    /**
     * Constructor for instantiating the saved state for the component.
     *
     * @param component The component whose state is being saved.
     */
    public OcfEventReporter$SavedState(OBJ component) {
        super(component);
    }

    /**
     * Reads must follow the write order in serializeValue exactly: base state first, then the
     * single boolean.
     */
    @Override
    protected OBJ deserializeValue(Input in, OBJ component) throws IOException, ClassNotFoundException {
        OBJ restored = super.deserializeValue(in, component);
        restored.impressionLogged = in.readBoolean();
        return restored;
    }

    @Override
    protected void serializeValue(Output out, OBJ component) throws IOException {
        super.serializeValue(out, component);
        // A new field must be written here and read back at the same position in deserializeValue.
        out.writeBoolean(component.impressionLogged);
    }

}
