/*
 * Saved view state that carries one boolean flag through a Parcel along with the parent view
 * state.
 */
package com.twitter.ui.widget;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

class ScrollingMarqueeTextView$SavedState extends View.BaseSavedState {
    public static final Parcelable.Creator<ScrollingMarqueeTextView$SavedState> CREATOR = new Parcelable.Creator<ScrollingMarqueeTextView$SavedState>() {
        @Override // android.os.Parcelable.Creator
        public ScrollingMarqueeTextView$SavedState createFromParcel(Parcel in) {
            return new ScrollingMarqueeTextView$SavedState(in);
        }

        @Override // android.os.Parcelable.Creator
        public ScrollingMarqueeTextView$SavedState[] newArray(int size) {
            return new ScrollingMarqueeTextView$SavedState[size];
        }
    };
    /**
     * Written as an int, 1 for true and 0 for false, after the superclass state; the Parcel
     * constructor reads it back in the same order and treats any non-zero int as true.
     */
    boolean mFinished;

    private ScrollingMarqueeTextView$SavedState(Parcel in) {
        super(in);
        this.mFinished = in.readInt() != 0;
    }

    ScrollingMarqueeTextView$SavedState(Parcelable superState, boolean mFinished) {
        super(superState);
        this.mFinished = mFinished;
    }

    @Override // android.view.View.BaseSavedState, android.os.Parcelable
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.mFinished ? 1 : 0);
    }
}
