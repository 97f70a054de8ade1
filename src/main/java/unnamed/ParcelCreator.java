/*
 * Parcelable.Creator for DmMessageDraft: builds drafts by reading a Parcel through the draft's
 * Parcel constructor and allocates typed arrays of the requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ParcelCreator implements Parcelable.Creator {
    @Override
    @NonNull
    public final Object createFromParcel(@NonNull Parcel parcel) {
        return new DmMessageDraft(parcel);
    }

    @Override
    @Nullable
    public final Object[] newArray(int size) {
        return new DmMessageDraft[size];
    }
}
