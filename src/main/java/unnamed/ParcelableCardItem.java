/*
 * Wraps a Tweet2 so that it can pass through a Parcel as a suggestion source, and builds scribe
 * items and display text from it on demand. writeToParcel writes only the payload, and the parcel
 * constructor, reached through CREATOR, reads it back, so the two must stay in step.
 */
package unnamed;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ParcelableCardItem implements ParcelableSuggestionSource {
    public static final Parcelable.Creator<ParcelableCardItem> CREATOR = new Parcelable.Creator<ParcelableCardItem>() {
        @Override
        public ParcelableCardItem createFromParcel(Parcel parcel) {
            return new ParcelableCardItem(parcel);
        }

        @Override
        public ParcelableCardItem[] newArray(int size) {
            return new ParcelableCardItem[size];
        }
    };
    private final Tweet2 payload;

    public ParcelableCardItem(Parcel parcel) {
        // Passing Tweet2's class loader lets the parcel find the app's payload class; the
        // framework loader used for null cannot load app classes.
        Tweet2 payload = parcel.readParcelable(Tweet2.class.getClassLoader());
        this.payload = payload;
    }

    public ParcelableCardItem(Tweet2 payload) {
        this.payload = payload;
    }

    @Override
    public List<ScribeItem> resolveItems(Context context, String sourceId) {
        return ScribeItemFactory.createItems(context, payload, sourceId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String describeSource() {
        return Tweet2.displayTextOf(payload);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(payload, flags);
    }
}
