/*
 * Persists the resolver's resolving flag through the generic ParcelableState mechanism.
 * serializeValue writes the parent's data and then the boolean. deserializeValue reads them back
 * in that same order and applies the flag to the object the parent returns. The static CREATOR
 * lets the platform rebuild this state from a Parcel.
 */
package com.twitter.account.smartlock;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.twitter.savedstate.ParcelableState;

import java.io.IOException;

import unnamed.GeneratedSavedState;
import unnamed.Input;
import unnamed.Output;

/**
 * The saved state implementation for {@link ActivityBasedLoginAssistResultResolver}.
 */
@GeneratedSavedState
public class ActivityBasedLoginAssistResultResolver$SavedState<OBJ extends ActivityBasedLoginAssistResultResolver>
        extends ParcelableState<OBJ> {
    /**
     * The field must be named CREATOR for the Parcelable contract; createFromParcel delegates to
     * the Parcel constructor, and newArray only allocates an empty array of the requested size.
     */
    public static final Parcelable.Creator CREATOR =
            new Parcelable.Creator<ActivityBasedLoginAssistResultResolver$SavedState>() {
                public ActivityBasedLoginAssistResultResolver$SavedState createFromParcel(
                        Parcel in) {
                    return new ActivityBasedLoginAssistResultResolver$SavedState(in);
                }

                public ActivityBasedLoginAssistResultResolver$SavedState[] newArray(int size) {
                    return new ActivityBasedLoginAssistResultResolver$SavedState[size];
                }
            };

    protected ActivityBasedLoginAssistResultResolver$SavedState(Parcel in) {
        super(in);
    }

    public ActivityBasedLoginAssistResultResolver$SavedState(@NonNull final OBJ object) {
        super(object);
    }

    @Override
    protected OBJ deserializeValue(@NonNull Input in, @Nullable OBJ previousValue)
            throws IOException, ClassNotFoundException {
        final ActivityBasedLoginAssistResultResolver resolver =
                (ActivityBasedLoginAssistResultResolver)
                        super.deserializeValue(in, previousValue);
        // This is read after super.deserializeValue has consumed its part, which mirrors the write
        // order in serializeValue; reordering either side would misread the stream. The direct
        // field access works because resolving is package-private.
        resolver.resolving = in.readBoolean();
        return (OBJ) resolver;
    }

    @Override
    protected void serializeValue(@NonNull Output out, @NonNull final OBJ value)
            throws IOException {
        super.serializeValue(out, value);
        // The flag is written last, so deserializeValue must read it last.
        out.writeBoolean(value.resolving);
    }
}
