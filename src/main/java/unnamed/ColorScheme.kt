/*
 * Defines a closed set of Parcelable color schemes, each holding button colors for standard, dim
 * and lights-out states. CustomColorScheme parcels its three color sets in full. Each predefined
 * scheme is a singleton object that writes one int, then on reading discards it and returns the
 * same instance. Nested TranslucentColorScheme groups schemes that must supply all three sets.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * dimColors and lightsOutColors both fall back to standardColors, not to each other, so passing
 * one set gives the same colors in every state.
 */
sealed class ColorScheme(
    val standardColors: HorizonButtonColors,
    val dimColors: HorizonButtonColors = standardColors,
    val lightsOutColors: HorizonButtonColors = standardColors) : Parcelable {

    class CustomColorScheme(standardColors: HorizonButtonColors,
        dimColors: HorizonButtonColors,
        lightsOutColors: HorizonButtonColors) : ColorScheme(standardColors, dimColors, lightsOutColors) {

        /**
         * Uses one color set for all three states, matching the base-class defaults.
         */
        constructor(colors: HorizonButtonColors) :
            this(colors, colors, colors)

        override fun describeContents(): Int = 0

        /**
         * Write order standard, dim, lights-out must match the read order in createFromParcel;
         * swapping either side mixes up the states.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            standardColors.writeToParcel(out, flags)
            dimColors.writeToParcel(out, flags)
            lightsOutColors.writeToParcel(out, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CustomColorScheme> = object : Parcelable.Creator<CustomColorScheme> {
                override fun createFromParcel(source: Parcel): CustomColorScheme {
                    // Kotlin evaluates arguments left to right, so the three reads fill standard,
                    // dim and lights-out in the order they were written.
                    return CustomColorScheme(HorizonButtonColors.CREATOR.createFromParcel(source),
                        HorizonButtonColors.CREATOR.createFromParcel(source),
                        HorizonButtonColors.CREATOR.createFromParcel(source))
                }

                override fun newArray(size: Int): Array<CustomColorScheme?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Dim and lights-out use the same pair, dim background first and primary background second;
     * standard uses primary background with primary content.
     */
    object DefaultColorScheme : ColorScheme(HorizonButtonColors(ThemeColors.primaryBackground(), ThemeColors.primaryContent()),
        HorizonButtonColors(ThemeColors.dimBackground(), ThemeColors.primaryBackground()),
        HorizonButtonColors(ThemeColors.dimBackground(), ThemeColors.primaryBackground())) {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Only a placeholder int is written; createFromParcel reads and discards it, so reads
            // and writes stay balanced and no color data is parceled.
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<DefaultColorScheme> = object : Parcelable.Creator<DefaultColorScheme> {
            override fun createFromParcel(source: Parcel): DefaultColorScheme {
                source.readInt()
                return DefaultColorScheme
            }

            override fun newArray(size: Int): Array<DefaultColorScheme?> = arrayOfNulls(size)
        }
    }

    /**
     * Only the standard set is given, so dim and lights-out reuse the accent and primary-content
     * pair through the defaults.
     */
    object HighContrastColorScheme : ColorScheme(HorizonButtonColors(ThemeColors.accent(), ThemeColors.primaryContent())) {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<HighContrastColorScheme> = object : Parcelable.Creator<HighContrastColorScheme> {
            override fun createFromParcel(source: Parcel): HighContrastColorScheme {
                source.readInt()
                return HighContrastColorScheme
            }

            override fun newArray(size: Int): Array<HighContrastColorScheme?> = arrayOfNulls(size)
        }
    }

    /**
     * Passes three colors to HorizonButtonColors, light background first and last; this single set
     * is reused for dim and lights-out.
     */
    object LightColorScheme : ColorScheme(HorizonButtonColors(ThemeColors.lightBackground(),
        ThemeColors.primaryContent(), ThemeColors.lightBackground())) {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<LightColorScheme> = object : Parcelable.Creator<LightColorScheme> {
            override fun createFromParcel(source: Parcel): LightColorScheme {
                source.readInt()
                return LightColorScheme
            }

            override fun newArray(size: Int): Array<LightColorScheme?> = arrayOfNulls(size)
        }
    }

    /**
     * Reverses Default's standard pair, primary content first and primary background second, in
     * every state.
     */
    object DarkColorScheme : ColorScheme(HorizonButtonColors(ThemeColors.primaryContent(),
        ThemeColors.primaryBackground())) {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<DarkColorScheme> = object : Parcelable.Creator<DarkColorScheme> {
            override fun createFromParcel(source: Parcel): DarkColorScheme {
                source.readInt()
                return DarkColorScheme
            }

            override fun newArray(size: Int): Array<DarkColorScheme?> = arrayOfNulls(size)
        }
    }

    /**
     * Unlike the parent, this constructor has no defaults, so subclasses must pass all three color
     * sets.
     */
    sealed class TranslucentColorScheme(
        standardColors: HorizonButtonColors,
        dimColors: HorizonButtonColors,
        lightsOutColors: HorizonButtonColors,
    ) : ColorScheme(standardColors, dimColors, lightsOutColors){
        /**
         * All three sets share primary content and translucent content; only the third color
         * differs, translucent border for standard and fixed ARGB constants for dim and
         * lights-out.
         */
        object Standard : TranslucentColorScheme(HorizonButtonColors(ThemeColors.primaryContent(),
            ThemeColors.translucentContent(), ThemeColors.translucentBorder()),
            HorizonButtonColors(ThemeColors.primaryContent(),
                ThemeColors.translucentContent(), ColorUtils.fromArgb(4282209382L)),
            HorizonButtonColors(ThemeColors.primaryContent(),
                ThemeColors.translucentContent(), ColorUtils.fromArgb(4281283382L))) {

            override fun describeContents(): Int = 0

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeInt(1)
            }

            @JvmField
            val CREATOR: Parcelable.Creator<Standard> = object : Parcelable.Creator<Standard> {
                override fun createFromParcel(source: Parcel): Standard {
                    source.readInt()
                    return Standard
                }

                override fun newArray(size: Int): Array<Standard?> = arrayOfNulls(size)
            }
        }
    }

}
