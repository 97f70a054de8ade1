package unnamed;

import android.os.Parcel;

/**
 * The {@link ParcelableLabeled} that stands for no value: an empty label, and nothing written to a
 * parcel, so it reads back as the shared {@link ParcelableLabeled#NULL_INSTANCE}.
 */
final class NullLabel implements ParcelableLabeled {

    public static final Creator<ParcelableLabeled> CREATOR = new Creator<ParcelableLabeled>() {
        @Override
        public ParcelableLabeled createFromParcel(Parcel source) {
            return NULL_INSTANCE;
        }

        @Override
        public ParcelableLabeled[] newArray(int size) {
            return new ParcelableLabeled[size];
        }
    };

    @Override
    public String getLabel() {
        return "";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
