/*
 * Holds a parcelable record made of a name, a handle, an integer type and a value, and compares
 * the three strings without regard to case. CREATOR rebuilds instances through the Parcel
 * constructor, which reads the fields in the same order that writeToParcel writes them. hashCode
 * folds the case of each string first, so objects that are equal also hash alike.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class NamedHandle implements Parcelable {
    public static final Parcelable.Creator<NamedHandle> CREATOR = new Parcelable.Creator<NamedHandle>() {
        @Override
        public NamedHandle createFromParcel(Parcel in) {
            return new NamedHandle(in);
        }

        @Override
        public NamedHandle[] newArray(int size) {
            return new NamedHandle[size];
        }
    };

    private final String name;
    private final String handle;
    private final String value;
    private final int type;

    public NamedHandle(String name, String handle, int type, String value) {
        this.name = name;
        this.handle = handle;
        this.type = type;
        this.value = value;
    }

    /**
     * Reads name, handle, type and then value; any change here must match writeToParcel, or the
     * later fields would be read from the wrong positions.
     */
    public NamedHandle(Parcel in) {
        this.name = in.readString();
        this.handle = in.readString();
        this.type = in.readInt();
        this.value = in.readString();
    }

    public String getValue() {
        return value;
    }

    public String getName() {
        return name;
    }

    public String getHandle() {
        return handle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        NamedHandle handle1 = (NamedHandle) o;

        // Calls getName() and getHandle() on the other object directly, so a null name or handle
        // there throws NullPointerException; the value is compared through StringUtilsKt instead.
        return !(!handle1.getName().equalsIgnoreCase(getName())
                || !handle1.getHandle().equalsIgnoreCase(getHandle())
                || handle1.getType() != getType()
                || !StringUtilsKt.equalsIgnoreCase(handle1.getValue(), value));
    }

    public int getType() {
        return type;
    }

    @Override
    public int hashCode() {
        return ObjectUtils.hash(type, foldCase(name), foldCase(handle), foldCase(value));
    }

    /**
     * Maps each character to upper case and then to lower case, so characters that
     * String.equalsIgnoreCase treats as equal fold to the same char; for example "ABc" becomes
     * "abc". A null string stays null.
     */
    private static String foldCase(String s) {
        if (s == null) return null;
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            sb.append(Character.toLowerCase(Character.toUpperCase(s.charAt(i))));
        }
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(handle);
        dest.writeInt(type);
        dest.writeString(value);
    }
}
