/*
 * Abstract parcelable with a count, a label, a string map and a mutable item list whose index 0 is
 * the primary slot. Only the three fields are parceled and compared; the list is not written, read
 * or used by equals and hashCode.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class ParcelableItem3 implements Parcelable {
    private final List<ParcelableItem2> items = new ArrayList<ParcelableItem2>();
    protected final int count;
    protected final String label;
    protected final Map<String, String> extras;

    protected ParcelableItem3() {
        count = 0;
        label = null;
        extras = null;
    }

    /**
     * Reads count, label and extras in the same order that writeFields writes them; changing one
     * order without the other breaks unparceling.
     */
    protected ParcelableItem3(Parcel source) {
        count = source.readInt();
        label = source.readString();
        extras = MapParcelHelper.readStringMap(source);
    }

    protected ParcelableItem3(Map<String, String> extras, int count, String label) {
        this.count = count;
        this.label = label;
        this.extras = extras;
    }

    public void prepend(ParcelableItem2 item) {
        // Shifts every item right rather than filling a null placeholder, so insertSecondary(S) on
        // an empty list followed by prepend(P) gives [P, null, S].
        items.add(0, item);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public abstract ParcelableItem2 getDefault();

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if ((o == null) || (getClass() != o.getClass())) return false;

        ParcelableItem3 other = (ParcelableItem3) o;
        if (count != other.count) return false;
        if (label != null ? !label.equals(other.label) : (other.label != null)) return false;
        return extras != null ? extras.equals(other.extras) : other.extras == null;
    }

    /** Inserts the item after the primary slot, reserving an empty primary slot if none exists yet. */
    public void insertSecondary(ParcelableItem2 item) {
        // On an empty list a null placeholder fills index 0 so that index 1 exists; inserting A
        // and then B gives [null, B, A].
        if (items.isEmpty()) {
            items.add(0, null);
        }
        items.add(1, item);
    }

    public ParcelableItem2 getPrimary() {
        if (!getItems().isEmpty()) {
            return getItems().get(0);
        }
        return null;
    }

    @Override
    public int hashCode() {
        int result = count;
        result = 31 * result + (label != null ? label.hashCode() : 0);
        result = 31 * result + (extras != null ? extras.hashCode() : 0);
        return result;
    }

    public abstract boolean isValid();

    public int getCount() {
        // Negative counts read as 0, for example -3 gives 0, while equals and hashCode use the raw
        // value.
        return (count > 0) ? count : 0;
    }

    public String getLabel() {
        return label;
    }

    /**
     * Returns the live list, so callers' changes show up in this object.
     */
    public List<ParcelableItem2> getItems() {
        return items;
    }

    /**
     * False both for an empty list and for the null placeholder from insertSecondary, whereas
     * getPrimary returns null in both cases.
     */
    public boolean hasPrimary() {
        return !getItems().isEmpty() && getItems().get(0) != null;
    }

    public void writeFields(Parcel dest, int flags) {
        dest.writeInt(count);
        dest.writeString(label);
        MapParcelHelper.writeStringMap(dest, this.extras);
    }
}
