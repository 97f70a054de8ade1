package com.twitter.onboarding.ocf.entertext;

import android.os.Parcel;
import android.os.Parcelable;

import com.twitter.savedstate.ParcelableState;

import java.io.IOException;

import unnamed.LocationModel;
import unnamed.Input;
import unnamed.Output;
import unnamed.GeneratedSavedState;

/**
 * Persists locationText and locationModel after the base state. The provider and its current
 * selection are not saved.
 */
@GeneratedSavedState
public class LocationEditTextViewPresenter$SavedState<OBJ extends LocationEditTextViewPresenter> extends ParcelableState<OBJ> {

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<LocationEditTextViewPresenter$SavedState>() {
        /**
         * Create a new instance of the Parcelable class, instantiating it
         * from the given Parcel whose data had previously been written by
         * {@link Parcelable#writeToParcel Parcelable.writeToParcel()}.
         *
         * @param in The Parcel to read the object's data from.
         * @return Returns a new instance of the Parcelable class.
         */
        @Override
        public LocationEditTextViewPresenter$SavedState createFromParcel(Parcel in) {
            return new LocationEditTextViewPresenter$SavedState(in);
        }

        /**
         * Create a new array of the Parcelable class.
         *
         * @param size Size of the array.
         * @return Returns an array of the Parcelable class, with every entry
         * initialized to null.
         */
        @Override
        public LocationEditTextViewPresenter$SavedState[] newArray(int size) {
            return new LocationEditTextViewPresenter$SavedState[size];
        }
    };

    /**
     * Constructor for the {@link Parcelable.Creator}.
     *
     * @param in The parcel from which to read the state.
     */
    protected LocationEditTextViewPresenter$SavedState(Parcel in) {
        super(in);
    }

    /**
     * Constructor for instantiating the saved state for the component.
     *
     * @param component The component whose state is being saved.
     */
    public LocationEditTextViewPresenter$SavedState(OBJ component) {
        super(component);
    }

    /**
     * Reads must follow the write order exactly: base state, then the flag, then the text, then
     * the model.
     */
    @Override
    protected OBJ deserializeValue(Input in, OBJ component) throws IOException, ClassNotFoundException {
        OBJ restored = super.deserializeValue(in, component);
        // leading flag, always written as true
        in.readBoolean();
        // The flag's value is ignored. It is read only to keep later fields aligned.
        restored.locationText = in.readString();
        restored.locationModel = in.readObject(LocationModel.SERIALIZER);
        return restored;
    }

    @Override
    protected void serializeValue(Output out, OBJ component) throws IOException {
        super.serializeValue(out, component);
        // Removing this flag would shift every later field for the reader.
        out.writeBoolean(true);
        out.writeString(component.locationText);
        out.writeObject(component.locationModel, LocationModel.SERIALIZER);
    }

}
