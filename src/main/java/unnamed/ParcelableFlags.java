package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Parcelable holder for three integer counts and two booleans. writeToParcel stores them as
 * SafeParcel fields 1 to 5, and CREATOR rebuilds instances from a parcel.
 */
public class ParcelableFlags extends AbstractSafeParcelable {

    private final int primaryCount;
    private final boolean enabled;
    private final boolean visible;
    private final int secondaryCount;
    private final int tertiaryCount;

    public ParcelableFlags(int counts, boolean visible1, boolean visible2, int counts2, int counts3) {
        // The constructor maps its arguments by position: counts to primary, visible1 to enabled,
        // visible2 to visible, counts2 to secondary and counts3 to tertiary.
        primaryCount = counts;
        enabled = visible1;
        visible = visible2;
        secondaryCount = counts2;
        tertiaryCount = counts3;
    }

    /**
     * The creator must read fields 1 to 5 with the same meanings the writer gives them here.
     */
    public static final Parcelable.Creator<ParcelableFlags> CREATOR = new SettingsCreator();

    public int getSecondaryCount() {
        return secondaryCount;
    }

    public int getTertiaryCount() {
        return tertiaryCount;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isVisible() {
        return visible;
    }

    public int getPrimaryCount() {
        return primaryCount;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The header position returned here lets finishObjectHeader fill in the total size once
        // all fields are written, so every field write must come between these two calls.
        int header = SafeParcelWriter.beginObjectHeader(dest);
        // SafeParcel readers match values by field id, so an id must keep its meaning when fields
        // are added or reordered.
        SafeParcelWriter.writeInt(dest, 1, getPrimaryCount());
        SafeParcelWriter.writeBoolean(dest, 2, isEnabled());
        SafeParcelWriter.writeBoolean(dest, 3, isVisible());
        SafeParcelWriter.writeInt(dest,4,getSecondaryCount());
        SafeParcelWriter.writeInt(dest,5,getTertiaryCount());
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
