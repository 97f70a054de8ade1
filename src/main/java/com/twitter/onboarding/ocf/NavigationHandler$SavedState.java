/*
 * Saves and restores NavigationHandler's currentFlow field in Parcel-based saved state, after
 * whatever the ParcelableState base class writes. CREATOR lets Android rebuild the state from a
 * Parcel, and the two hooks write and read the same values in the same order.
 */
package com.twitter.onboarding.ocf;

import android.os.Parcel;
import android.os.Parcelable;

import com.twitter.savedstate.ParcelableState;

import java.io.IOException;

import unnamed.Input;
import unnamed.InputAction;
import unnamed.Output;
import unnamed.GeneratedSavedState;

@GeneratedSavedState
public class NavigationHandler$SavedState<OBJ extends NavigationHandler> extends ParcelableState<OBJ> {
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<NavigationHandler$SavedState>() {
        @Override
        public NavigationHandler$SavedState createFromParcel(Parcel parcel) {
            return new NavigationHandler$SavedState<>(parcel);
        }

        @Override
        public NavigationHandler$SavedState[] newArray(int size) {
            return new NavigationHandler$SavedState[size];
        }
    };

    protected NavigationHandler$SavedState(Parcel in) {
        super(in);
    }

    public NavigationHandler$SavedState(OBJ navigationHandler) {
        super(navigationHandler);
    }

    @Override
    protected OBJ deserializeValue(Input input, OBJ navigationHandler) throws IOException, ClassNotFoundException {
        NavigationHandler navigationHandler2 = (NavigationHandler) super.deserializeValue(input, navigationHandler);
        // The boolean written by serializeValue is read and dropped here. It must still be
        // consumed so that the following readObject starts at the right position in the stream.
        input.readBoolean();
        navigationHandler2.currentFlow = input.readObject(InputAction.SERIALIZER);
        return (OBJ) navigationHandler2;
    }

    @Override
    protected void serializeValue(Output output, OBJ navigationHandler) throws IOException {
        super.serializeValue(output, navigationHandler);
        // The order here (base data, then the flag, then currentFlow) must match deserializeValue
        // exactly.
        output.writeBoolean(true);
        output.writeObject(navigationHandler.currentFlow, InputAction.SERIALIZER);
    }
}
