/*
 * Holds boolean flags and long counters that survive parceling, each keyed by a string joined to a
 * long id. Flags can only be set, and read as false when absent. Counters are consumed: reading
 * one removes it, and a missing one reads as 0. writeToParcel writes flags then counters, and the
 * Parcel constructor reads them back in that same order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class KeyedStateStore implements Parcelable {
    public static final Parcelable.Creator<KeyedStateStore> CREATOR = new Parcelable.Creator<KeyedStateStore>() {
        @Override
        public KeyedStateStore createFromParcel(Parcel parcel) {
            return new KeyedStateStore(parcel);
        }

        @Override
        public KeyedStateStore[] newArray(int i) {
            return new KeyedStateStore[i];
        }
    };
    private final Map<String, Boolean> flags = new HashMap<>();
    private final Map<String, Long> counters = new ConcurrentHashMap<>();

    /**
     * The string and id are joined with no separator, e.g. ("like", 42) gives "like42".
     */
    private static String keyFor(String str, long j) {
        return str + j;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public long consumeCount(String str, long j) {
        // The counter is removed as it is read, so a second call for the same key returns 0.
        return Preconditions2.defaultIfNull(this.counters.remove(keyFor(str, j)), 0L).longValue();
    }

    public boolean getFlag(String str, long j) {
        return Preconditions2.defaultIfNull(this.flags.get(keyFor(str, j)), Boolean.FALSE).booleanValue();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        KeyedStateStore keyedStateStore = (KeyedStateStore) obj;
        return ObjectUtils.areEqual(this.flags, keyedStateStore.flags) && ObjectUtils.areEqual(this.counters, keyedStateStore.counters);
    }

    public void setFlag(String str, long j) {
        this.flags.put(keyFor(str, j), Boolean.TRUE);
    }

    /**
     * The value comes first, followed by the string and id that form the key.
     */
    public void putCount(long j, String str, long j2) {
        this.counters.put(keyFor(str, j2), Long.valueOf(j));
    }

    @Override
    public int hashCode() {
        return ObjectUtils.hashOf(this.flags, this.counters);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The order here must match the reads in the Parcel constructor.
        parcel.writeMap(this.flags);
        parcel.writeMap(this.counters);
    }

    protected KeyedStateStore(Parcel parcel) {
        // The field initializers have already created both maps, so readMap fills them in place.
        parcel.readMap(this.flags, Map.class.getClassLoader());
        parcel.readMap(this.counters, Map.class.getClassLoader());
    }

    public KeyedStateStore() {
    }
}
