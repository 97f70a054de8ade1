/*
 * Parcelable pair of two nullable strings, created by forKey (second left null), by of, or rebuilt
 * from a Parcel through CREATOR. Only the first string has a getter. Equality and hashing use both
 * strings.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class KeyValuePair2 implements Parcelable {

    /**
     * Holds null for both strings, so it equals any forKey(null) result.
     */
    public static final KeyValuePair2 EMPTY = forKey(null);
    public static final Parcelable.Creator<KeyValuePair2> CREATOR
            = new Parcelable.Creator<KeyValuePair2>() {
        @Override
        public KeyValuePair2 createFromParcel(Parcel source) {
            return new KeyValuePair2(source);
        }

        @Override
        public KeyValuePair2[] newArray(int size) {
            return new KeyValuePair2[size];
        }
    };
    private final String first;
    private final String second;

    /**
     * Reads first then second, matching the order writeToParcel writes them; swapping either side
     * would exchange the two values.
     */
    protected KeyValuePair2(Parcel in) {
        first = in.readString();
        second = in.readString();
    }

    private KeyValuePair2(String id, String displayString) {
        first = id;
        second = displayString;
    }

    public static KeyValuePair2 forKey(String key) {
        return new KeyValuePair2(key, null);
    }

    public static KeyValuePair2 of(String key, String value) {
        return new KeyValuePair2(key, value);
    }

    public String getFirst() {
        return this.first;
    }

    /**
     * Zero declares that the parcel holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj != null && this.getClass() == obj.getClass()) {
            KeyValuePair2 that = (KeyValuePair2) obj;
            // The second strings are compared only when the first strings already match.
            return !ObjectUtils.areEqual(this.first, that.first) ? false : ObjectUtils.areEqual(this.second, that.second);
        } else {
            return false;
        }
    }

    public int hashCode() {
        return ObjectUtils.hash(this.first, this.second);
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.first);
        dest.writeString(this.second);
    }

}
