/*
 * A Parcelable holder of a nudge id, a shown-before flag and a user identifier. writeToParcel
 * writes a string, an int and a long in that order, and the Parcel constructor reads them back in
 * the same order, so the two must change together.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.twitter.util.user.UserIdentifier

class NudgeState(
    val nudgeId: String,
    val wasNudgeShownBefore: Boolean,
    val userIdentifier: UserIdentifier
) : Parcelable {


    /**
     * A null string reads back as an empty id, and the flag is true only when the stored int is 1.
     */
    constructor(parcel: Parcel) : this(parcel.readString() ?: "", parcel.readInt() == 1, UserIdentifier.fromId2(parcel.readLong()))

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(nudgeId)
        dest.writeInt(if (wasNudgeShownBefore) 1 else 0)
        dest.writeLong(userIdentifier.id)
    }

    companion object CREATOR : Parcelable.Creator<NudgeState> {
        override fun createFromParcel(parcel: Parcel): NudgeState {
            return NudgeState(parcel)
        }

        override fun newArray(size: Int): Array<NudgeState?> {
            return arrayOfNulls(size)
        }
    }
}
