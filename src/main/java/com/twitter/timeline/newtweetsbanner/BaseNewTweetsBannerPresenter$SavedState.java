/*
 * Saves and restores the banner presenter's flags and banner state across a saved-state round
 * trip. serializeValue lets the superclass write first, then appends showing, pillVisible,
 * userScrolledAway and bannerState. deserializeValue reads the same four values back in the same
 * order. CREATOR rebuilds an instance from a Parcel through the protected constructor.
 */
package com.twitter.timeline.newtweetsbanner;

import android.os.Parcel;
import android.os.Parcelable;

import com.twitter.savedstate.AbstractSavedState;

import java.io.IOException;

import unnamed.BannerState;
import unnamed.Input;
import unnamed.Output;
import unnamed.SavedStateAnnotation;

@SavedStateAnnotation
public class BaseNewTweetsBannerPresenter$SavedState<OBJ extends BaseNewTweetsBannerPresenter>
        extends AbstractSavedState<OBJ> {

    /**
     * Parcelable entry point; each new instance delegates its unpacking to AbstractSavedState's
     * Parcel constructor.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<BaseNewTweetsBannerPresenter$SavedState>() {
        @Override
        public BaseNewTweetsBannerPresenter$SavedState createFromParcel(Parcel parcel) {
            return new BaseNewTweetsBannerPresenter$SavedState<>(parcel);
        }

        @Override
        public BaseNewTweetsBannerPresenter$SavedState[] newArray(int count) {
            return new BaseNewTweetsBannerPresenter$SavedState[count];
        }
    };

    public BaseNewTweetsBannerPresenter$SavedState(OBJ presenter) {
        super(presenter);
    }

    protected BaseNewTweetsBannerPresenter$SavedState(Parcel parcel) {
        super(parcel);
    }

    @Override
    protected OBJ deserializeValue(Input input, OBJ subgraph)
            throws IOException, ClassNotFoundException {
        // The reads must mirror the write order in serializeValue exactly; reordering either side
        // would load each flag into the wrong field.
        OBJ state = super.deserializeValue(input, subgraph);
        state.showing = input.readBoolean();
        state.pillVisible = input.readBoolean();
        state.userScrolledAway = input.readBoolean();
        state.bannerState = input.readObject(BannerState.SERIALIZER);
        return state;
    }

    @Override
    protected void serializeValue(Output output, OBJ presenter) throws IOException {
        super.serializeValue(output, presenter);
        output.writeBoolean(presenter.showing);
        output.writeBoolean(presenter.pillVisible);
        output.writeBoolean(presenter.userScrolledAway);
        output.writeObject(presenter.bannerState, BannerState.SERIALIZER);
    }
}
