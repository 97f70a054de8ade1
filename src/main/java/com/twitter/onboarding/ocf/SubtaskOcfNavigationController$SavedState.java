/*
 * Saves and restores SubtaskOcfNavigationController's three pending fields (the request, the link
 * and the navigation input) so that retryPending can replay a server navigation after the
 * controller is recreated. CREATOR rebuilds the state from a Parcel. serializeValue and
 * deserializeValue handle the fields in the same order, after the base class data.
 */
package com.twitter.onboarding.ocf;

import android.os.Parcel;
import android.os.Parcelable;

import com.twitter.savedstate.ParcelableState;

import java.io.IOException;

import unnamed.FlowRequest;
import unnamed.Input;
import unnamed.InputAction;
import unnamed.NavigationLink;
import unnamed.Output;
import unnamed.Persistable;

@Persistable
public class SubtaskOcfNavigationController$SavedState<OBJ extends SubtaskOcfNavigationController> extends ParcelableState<OBJ> {
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<SubtaskOcfNavigationController$SavedState>() {
        @Override
        public SubtaskOcfNavigationController$SavedState createFromParcel(Parcel parcel) {
            return new SubtaskOcfNavigationController$SavedState<>(parcel);
        }

        @Override
        public SubtaskOcfNavigationController$SavedState[] newArray(int size) {
            return new SubtaskOcfNavigationController$SavedState[size];
        }
    };

    protected SubtaskOcfNavigationController$SavedState(Parcel in) {
        super(in);
    }

    public SubtaskOcfNavigationController$SavedState(OBJ subtaskOcfNavigationController) {
        super(subtaskOcfNavigationController);
    }

    @Override
    protected OBJ deserializeValue(Input input, OBJ subtaskOcfNavigationController) throws IOException, ClassNotFoundException {
        SubtaskOcfNavigationController subtaskOcfNavigationController2 = (SubtaskOcfNavigationController) super.deserializeValue(input, subtaskOcfNavigationController);
        // The leading flag is read and discarded to keep the stream aligned. The three objects
        // then follow in the order they were written: request, link, navigation.
        input.readBoolean();
        subtaskOcfNavigationController2.pendingRequest = input.readObject(FlowRequest.SERIALIZER);
        subtaskOcfNavigationController2.pendingLink = input.readObject(NavigationLink.SERIALIZER);
        subtaskOcfNavigationController2.pendingNavigation = input.readObject(InputAction.SERIALIZER);
        return (OBJ) subtaskOcfNavigationController2;
    }

    @Override
    protected void serializeValue(Output output, OBJ subtaskOcfNavigationController) throws IOException {
        super.serializeValue(output, subtaskOcfNavigationController);
        // retryPending replays only when all three fields come back non-null; if any one is null,
        // it returns a Single that never emits.
        output.writeBoolean(true);
        output.writeObject(subtaskOcfNavigationController.pendingRequest, FlowRequest.SERIALIZER);
        output.writeObject(subtaskOcfNavigationController.pendingLink, NavigationLink.SERIALIZER);
        output.writeObject(subtaskOcfNavigationController.pendingNavigation, InputAction.SERIALIZER);
    }
}
