/*
 * Holds one of five sheet states and parcels it as the enum constant's name, so restoring depends
 * on the constant names and not on their order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class BottomSheetState(var sheetState: SheetState = SheetState.NOT_SHOWN) : Parcelable {

    enum class SheetState {
        NOT_SHOWN, CONDENSED, EXPANDED, READ_CONDENSED, READ_EXPANDED
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(sheetState.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BottomSheetState> = object : Parcelable.Creator<BottomSheetState> {
            override fun createFromParcel(parcel: Parcel): BottomSheetState {
                // valueOf throws for any string that is not a current constant name, and the !!
                // throws if the parcel holds a null string.
                return BottomSheetState(sheetState = SheetState.valueOf(parcel.readString()!!))
            }

            override fun newArray(i: Int): Array<BottomSheetState?> {
                return arrayOfNulls<BottomSheetState>(i)
            }
        }
    }
}
