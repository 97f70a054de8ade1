/*
 * Wraps a saved ParcelableState together with an enabled flag so that both can travel in a Parcel.
 * CREATOR rebuilds an instance through the private Parcel constructor, which must read the fields
 * in the same order that writeToParcel writes them.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import com.twitter.savedstate.ParcelableState;

public class ParcelableStateHolder implements Parcelable
{

    public static final Parcelable.Creator<ParcelableStateHolder> CREATOR =
            new Parcelable.Creator<ParcelableStateHolder>()
            {
                @Override
                public ParcelableStateHolder createFromParcel(Parcel parcel)
                {
                    return new ParcelableStateHolder(parcel);
                }

                @Override
                public ParcelableStateHolder[] newArray(int size)
                {
                    return new ParcelableStateHolder[size];
                }
            };

    private final ParcelableState state;
    private final boolean enabled;

    private ParcelableStateHolder(Parcel in)
    {
        state = in.readParcelable(ParcelableState.class.getClassLoader());
        // The flag is stored as an int, and only 1 reads back as true; any other value gives
        // false.
        enabled = in.readInt() == 1;
    }

    ParcelableStateHolder(ParcelableState state, boolean enabled)
    {
        this.state = state;
        this.enabled = enabled;
    }

    ParcelableState getState()
    {
        return state;
    }

    boolean isEnabled()
    {
        return enabled;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // The state is written before the flag, matching the order in which the Parcel constructor
        // reads them.
        dest.writeParcelable(state, 0);
        dest.writeInt(enabled ? 1 : 0);
    }
}
