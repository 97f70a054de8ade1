/*
 * Parcelable snapshot holding a state object, a list of int-string pairs and a token. equals
 * compares all three fields, while hashCode uses only the state. Objects that are equal have equal
 * states, so their hash codes still agree.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import java.util.Collections;
import java.util.List;

public final class ParcelableSnapshot extends AbstractSafeParcelable {
    /**
     * Shared empty defaults for the state and the items.
     */
    static final StateSnapshot EMPTY_STATE = new StateSnapshot();
    static final List<IntStringPair> EMPTY_ITEMS = Collections.emptyList();
    public static final Parcelable.Creator<ParcelableSnapshot> CREATOR = new ParcelableSnapshotCreator();

    private StateSnapshot state;
    private List<IntStringPair> items;
    private String token;

    ParcelableSnapshot(StateSnapshot state, List<IntStringPair> items, String token) {
        this.state = state;
        this.items = items;
        this.token = token;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof ParcelableSnapshot)) {
            return false;
        }
        ParcelableSnapshot other = (ParcelableSnapshot) o;
        return ParcelObjects.equal(state, other.state) && ParcelObjects.equal(items, other.items) && ParcelObjects.equal(token, other.token);
    }

    @Override
    public final int hashCode() {
        // The state must be non-null here, because its hashCode is called directly.
        return state.hashCode();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        // Field ids 1, 2 and 3 are the keys the creator reads back.
        SafeParcelWriter.writeParcelable(parcel, 1, state, flags, false);
        SafeParcelWriter.writeTypedList(parcel, 2, items, false);
        SafeParcelWriter.writeString(parcel, 3, token, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
