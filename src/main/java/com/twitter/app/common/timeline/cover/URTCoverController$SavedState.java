/*
 * Saves and restores a URTCoverController's primary cover, secondary cover and cover metadata
 * through a parcel. serializeValue writes a true flag after the base class's data, then each of
 * the three values as nullable. deserializeValue reads them back in the same order into the
 * controller that the base class returns.
 */
package com.twitter.app.common.timeline.cover;

import android.os.Parcel;
import android.os.Parcelable;

import com.twitter.savedstate.ParcelableState;

import java.io.IOException;

import unnamed.ClientEventInfo;
import unnamed.Input;
import unnamed.Output;
import unnamed.SavedStateHolder;
import unnamed.SecondaryTimelinePageState;
import unnamed.TimelinePageState;

@SavedStateHolder
public class URTCoverController$SavedState<OBJ extends URTCoverController> extends ParcelableState<OBJ> {

    /**
     * Required by Parcelable; it rebuilds the state through the parcel constructor.
     */
    public static final Parcelable.Creator CREATOR;

    static {
        CREATOR = new Parcelable.Creator<URTCoverController$SavedState>() {
            @Override
            public URTCoverController$SavedState createFromParcel(Parcel source) {
                return new URTCoverController$SavedState(source);
            }

            @Override
            public URTCoverController$SavedState[] newArray(int size) {
                return new URTCoverController$SavedState[size];
            }
        };
    }

    protected URTCoverController$SavedState(Parcel parcel) {
        super(parcel);
    }

    public URTCoverController$SavedState(OBJ obj) {
        super(obj);
    }

    @Override
    protected OBJ deserializeValue(Input objectInput, OBJ objToDeserialize) throws IOException, ClassNotFoundException {
        URTCoverController controller = (URTCoverController) super.deserializeValue(objectInput, objToDeserialize);
        // The flag that serializeValue writes is read and dropped, so the reads below stay in step
        // with the writes.
        objectInput.readBoolean();
        controller.primaryCover = (TimelinePageState) objectInput.readNullable(TimelinePageState.SERIALIZER);
        controller.secondaryCover = (SecondaryTimelinePageState) objectInput.readNullable(SecondaryTimelinePageState.SERIALIZER);
        controller.coverMetadata = (ClientEventInfo) objectInput.readNullable(ClientEventInfo.SERIALIZER);
        return (OBJ) controller;
    }

    @Override
    protected void serializeValue(Output output, OBJ servestr) throws IOException {
        super.serializeValue(output, servestr);
        output.writeBoolean(true);
        output.writeNullable(servestr.primaryCover, TimelinePageState.SERIALIZER);
        output.writeNullable(servestr.secondaryCover, SecondaryTimelinePageState.SERIALIZER);
        output.writeNullable(servestr.coverMetadata, ClientEventInfo.SERIALIZER);
    }
}
