/*
 * Carries a user id, a tweet, a nudge and an expansion flag through an Android Parcel.
 * writeToParcel and CREATOR.createFromParcel must use the same field order: long, tweet
 * parcelable, nudge parcelable, then an int flag. equals and hashCode both cover all four fields,
 * so a restored copy equals the state it came from.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class HumanizationNudgeSavedState(
    val userId: Long,
    val contextualTweet: Tweet2,
    val nudge: HumanizationNudge,
    var initiallyExpanded: Boolean
) : Parcelable {

    override fun toString(): String {
        return "HumanizationNudgeSavedState(userId=$userId, contextualTweet=$contextualTweet, nudge=$nudge, initiallyExpanded=$initiallyExpanded)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here defines the parcel layout, so reordering without changing
     * createFromParcel misreads every field after the change.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(userId)
        out.writeParcelable(contextualTweet, flags)
        out.writeParcelable(nudge, flags)
        // Parcel has no boolean write here, so true becomes 1 and false 0; any nonzero int reads
        // back as true.
        out.writeInt(if(initiallyExpanded) 1 else 0)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is HumanizationNudgeSavedState) {
            return false
        }

        if (userId != other.userId) return false
        if (contextualTweet != other.contextualTweet) return false
        if (nudge != other.nudge) return false
        return initiallyExpanded == other.initiallyExpanded
    }

    override fun hashCode(): Int {
        var result = userId.hashCode()
        result = 31 * result + contextualTweet.hashCode()
        result = 31 * result + nudge.hashCode()
        result = 31 * result + if (initiallyExpanded) 1 else 0
        return result
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HumanizationNudgeSavedState> {

            // Both parcelables load with this class's class loader and are forced non-null, so a
            // parcel holding null for either throws NullPointerException.
            override fun createFromParcel(source: Parcel): HumanizationNudgeSavedState =
                HumanizationNudgeSavedState(source.readLong(), source.readParcelable(HumanizationNudgeSavedState::class.java.classLoader)!!, source.readParcelable(HumanizationNudgeSavedState::class.java.classLoader)!!, source.readInt() != 0)

            override fun newArray(size: Int): Array<HumanizationNudgeSavedState?> =
                arrayOfNulls(size)
        }
    }
}
