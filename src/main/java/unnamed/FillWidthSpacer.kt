/*
 * A button style with fixed padding, caption text style, icon size and width values, plus one
 * Boolean flag. The flag is reported by isFillMaxWidth and is the only state sent through
 * Parcelable.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable

class FillWidthSpacer(private val fillMaxWidth: Boolean = false) : ButtonStyle(
    padding = paddingOf(DpValue.of(18f), end = DpValue.of(18f), bottom = DpValue.of(1)),
    textStyle = rememberCaptionStyle(),
    iconSize = DpValue.of(22),
    buttonModifier = Modifier2
        .fixedWidth(DpValue.of(42f))
        .sizeBounds(DpValue.of(4), DpValue.of(42f))
) {
    @Composable
    override fun contentColor(): Long = ThemeColors.defaultContentColor()

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the flag goes into the Parcel as a single int, because every style value comes from
        // the constructor defaults when the object is rebuilt.
        dest.writeInt(if (fillMaxWidth) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun isFillMaxWidth(): Boolean {
        return fillMaxWidth
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FillWidthSpacer> =
            object : Parcelable.Creator<FillWidthSpacer> {
                override fun createFromParcel(source: Parcel): FillWidthSpacer {
                    // Any nonzero int reads as true, which matches the 1 or 0 that writeToParcel
                    // writes.
                    return FillWidthSpacer(source.readInt() != 0)
                }

                override fun newArray(size: Int): Array<FillWidthSpacer?> {
                    return arrayOfNulls<FillWidthSpacer>(size)
                }
            }
    }
}
