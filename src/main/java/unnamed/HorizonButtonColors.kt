/*
 * Holds three button colors and makes them Parcelable by writing each with writeValue and reading
 * them back in the same order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class HorizonButtonColors(
    val primary: Color,
    val onPrimary: Color,
    val buttonBorder: Color = ThemeColors.defaultButtonBorder
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HorizonButtonColors> = object : Parcelable.Creator<HorizonButtonColors> {
            override fun createFromParcel(parcelIn: Parcel): HorizonButtonColors {
                // Values are read with this class's class loader, and each cast to Color throws
                // ClassCastException if the parcel holds another type.
                return HorizonButtonColors(
                    primary = parcelIn.readValue(HorizonButtonColors::class.java.classLoader) as Color,
                    onPrimary = parcelIn.readValue(HorizonButtonColors::class.java.classLoader) as Color,
                    buttonBorder = parcelIn.readValue(HorizonButtonColors::class.java.classLoader) as Color,
                )
            }

            override fun newArray(size: Int): Array<HorizonButtonColors?> = arrayOfNulls(size = size)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * The write order primary, onPrimary, buttonBorder must match the read order in
     * createFromParcel; since all three share one type, a mismatch swaps colors without any error.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeValue(primary).also {
        dest.writeValue(onPrimary)
        dest.writeValue(buttonBorder)
    }
}
