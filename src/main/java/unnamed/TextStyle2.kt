/*
 * Sealed, Parcelable set of three singleton text styles, each pairing a FontWeight with a
 * TextDecoration. BoldStyle and BoldDecorated share the same weight and differ only in decoration;
 * MediumStyle has its own weight with BoldStyle's decoration. Each style writes one int to a
 * Parcel, and its CREATOR reads that int and returns the shared Instance, so unparcelling never
 * creates a new object and reference equality still holds.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

sealed class TextStyle2(
    val fontWeight: FontWeight,
    val textDecoration: TextDecoration
) : Parcelable {
    class BoldStyle private constructor() : TextStyle2(FontWeight.a(), TextDecoration.c()), Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The int carries no data but must stay paired with the readInt in createFromParcel,
            // or later fields in the same parcel are misread.
            out.writeInt(1)
        }

        /**
         * Naming the companion CREATOR makes Kotlin emit the static CREATOR field that Android's
         * Parcelable lookup requires.
         */
        companion object CREATOR : Parcelable.Creator<BoldStyle> {
            @JvmField
            val Instance = BoldStyle()
            override fun createFromParcel(parcel: Parcel): BoldStyle {
                parcel.readInt()
                return Instance
            }

            override fun newArray(size: Int): Array<BoldStyle?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Same weight as BoldStyle but built with a different decoration.
     */
    class BoldDecorated private constructor() : TextStyle2(FontWeight.a(), TextDecoration.d()), Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<BoldDecorated> {
            @JvmField
            val Instance = BoldDecorated()
            override fun createFromParcel(parcel: Parcel): BoldDecorated {
                parcel.readInt()
                return Instance
            }

            override fun newArray(size: Int): Array<BoldDecorated?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Uses a different weight and the same decoration as BoldStyle.
     */
    class MediumStyle private constructor() : TextStyle2(FontWeight.e(), TextDecoration.c()), Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<MediumStyle> {
            @JvmField
            val Instance = MediumStyle()
            override fun createFromParcel(parcel: Parcel): MediumStyle {
                parcel.readInt()
                return Instance
            }

            override fun newArray(size: Int): Array<MediumStyle?> {
                return arrayOfNulls(size)
            }
        }
    }
}
