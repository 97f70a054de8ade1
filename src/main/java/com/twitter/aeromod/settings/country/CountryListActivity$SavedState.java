/*
 * Saves and restores the activity's pendingCountry across recreation by extending the parcel-based
 * state base class. serializeValue writes the superclass's values first, then a boolean marker,
 * then the nullable country through LocaleEntry.CODER. deserializeValue reads them back in exactly
 * that order, and the two methods must stay in step field for field, or every later read would be
 * misaligned.
 */
package com.twitter.aeromod.settings.country;

import android.os.Parcel;
import android.os.Parcelable;

import com.twitter.savedstate.ParcelableState;

import java.io.IOException;

import unnamed.GeneratedSavedState;
import unnamed.LocaleEntry;
import unnamed.Input;
import unnamed.Output;

@GeneratedSavedState
public class CountryListActivity$SavedState<OBJ extends CountryListActivity>
        extends ParcelableState<OBJ> {

    protected CountryListActivity$SavedState(Parcel in) {
        super(in);
    }

    public CountryListActivity$SavedState(OBJ host) {
        super(host);
    }

    /**
     * Parcelable entry point: createFromParcel rebuilds an instance through the protected Parcel
     * constructor, and newArray only allocates an empty array.
     */
    public static final Parcelable.Creator CREATOR =
            new Parcelable.Creator<CountryListActivity$SavedState>() {
        @Override
        public CountryListActivity$SavedState createFromParcel(Parcel in) {
            return new CountryListActivity$SavedState<>(in);
        }

        @Override
        public CountryListActivity$SavedState[] newArray(int size) {
            return new CountryListActivity$SavedState[size];
        }
    };

    @Override
    protected OBJ deserializeValue(Input input, OBJ object)
            throws IOException, ClassNotFoundException {
        // The base class's values are read first because serializeValue wrote them before the
        // marker; pendingCountry is then set on the object this call returns.
        OBJ state = super.deserializeValue(input, object);

        // read the marker written ahead of the fields
        input.readBoolean();

        // read field pendingCountry
        state.pendingCountry = input.readNullable(LocaleEntry.CODER);

        return state;
    }

    @Override
    protected void serializeValue(Output output, OBJ object) throws IOException {
        super.serializeValue(output, object);

        // write the marker ahead of the fields
        output.writeBoolean(true);

        // write field pendingCountry
        output.writeNullable(object.pendingCountry, LocaleEntry.CODER);
    }
}
