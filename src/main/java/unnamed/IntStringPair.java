/*
 * Immutable pair of an integer code and an optional string label. It is written to a Parcel
 * through the safe-parcel writer, and CREATOR serves as its parcel creator.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class IntStringPair extends AbstractSafeParcelable {
    @RecentlyNonNull
    public static final Parcelable.Creator<IntStringPair> CREATOR = new IntStringPairCreator();
    public final int code;
    @RecentlyNullable
    public final String label;

    public IntStringPair(int code, String label) {
        this.code = code;
        this.label = label;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof IntStringPair)) {
            return false;
        }
        IntStringPair pair = (IntStringPair) object;
        return pair.code == this.code && ObjectUtils.equal(pair.label, this.label);
    }

    @Override
    public final int hashCode() {
        // Only the code feeds the hash. This stays consistent with equals because equal pairs
        // share a code, but pairs that differ only in label collide.
        return this.code;
    }

    @Override
    @RecentlyNonNull
    public final String toString() {
        int code2 = this.code;
        String label2 = this.label;
        // The capacity is the label's text length plus 12 for the code digits and the colon. A
        // null label prints as null, e.g. code 5 with no label gives 5:null.
        StringBuilder sb = new StringBuilder(String.valueOf(label2).length() + 12);
        sb.append(code2);
        sb.append(":");
        sb.append(label2);
        return sb.toString();
    }

    @Override
    public final void writeToParcel(@RecentlyNonNull Parcel parcel, int flags) {
        // Field ids 1 and 2 tag the code and the label inside the object header, and the reading
        // side has to use the same ids.
        int headerPosition = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.code);
        SafeParcelWriter.writeString(parcel, 2, this.label, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}
