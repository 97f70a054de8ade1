/*
 * Decodes a Base64 string into an Android Parcel and reads text-style values from it in order,
 * each read moving the Parcel's position forward. The constructor fills the Parcel and rewinds it,
 * so the public readers must be called in the same order the values were written. readSpanStyle
 * walks a run of tagged entries, sends each tag to the matching typed reader and collects the
 * results in a LivePedantField draft that it builds at the end.
 */
package unnamed

import android.os.Parcel
import android.util.Base64

internal class Base64ParcelReader(string: String) {
    /**
     * Obtained once and held for the reader's whole life; every read method shares this one Parcel
     * and its position.
     */
    private val parcel = Parcel.obtain()

    /**
     * Indicates how many data the underlying [android.os.Parcel] instance contains.
     */
    private val available: Int
        get() = parcel.dataAvail()

    init {
        // After unmarshall the position is not at the start, so rewinding to 0 is what lets the
        // first read see the first decoded byte.
        Base64.decode(string, Base64.DEFAULT).let { bytes ->
            parcel.unmarshall(bytes, 0, bytes.size)
            parcel.setDataPosition(0)
        }
    }

    /**
     * Consumes one byte: 0 gives Justify, 1 gives Start, and any other value falls back to
     * Justify.
     */
    fun readAlignment(): TextAlign {
        return when (readByteValue().toInt()) {
            0 -> TextAlign.Justify
            1 -> TextAlign.Start
            else -> TextAlign.Justify
        }
    }

    /**
     * Consumes one byte mapped 0 to 3 onto the four styles; an out-of-range value such as 7 falls
     * back to Underline.
     */
    fun readDecorationStyle(): TextDecorationLine {
        return when (readByteValue().toInt()) {
            0 -> TextDecorationLine.Underline
            1 -> TextDecorationLine.LineThrough

            2 -> TextDecorationLine.Dashed
            3 -> TextDecorationLine.SemiTransparent

            else -> TextDecorationLine.Underline
        }
    }

    fun readWeight(): StyleWeight = StyleWeight(readIntValue())

    /**
     * A tag with no branch here consumes only its tag byte and the loop moves on; a break inside a
     * branch leaves the whole loop, so later entries are skipped.
     */
    fun readSpanStyle(): TextSpanStyle {
        val draft = LivePedantField()

        // Each entry is a one-byte tag followed by its value; stop when the remaining data is too short.
        while (parcel.dataAvail() > 1) {
            when (readByteValue().toInt()) {
                1 -> {
                    // Eight bytes is one long, read through readDuration and readTimestamp.
                    if (available < 8) break

                    draft.color = readDuration()
                }
                2 -> {
                    // readColor reads only its type byte when the unit is unspecified, yet this
                    // branch still asks for 5 bytes first.
                    if (available < 5) break

                    draft.size = readColor()
                }
                3 -> {
                    if (available < 4) break

                    draft.weight = readWeight()
                }
                4 -> {
                    if (available < 1) break

                    draft.alignment = readAlignment()
                }
                5 -> {
                    if (available < 1) break

                    draft.decorationStyle = readDecorationStyle()
                }
                6 -> {
                    // No length check here, since readString reads its own length prefix.
                    draft.text = readStringValue()
                }
                7 -> {
                    if (available < 5) break

                    draft.spacing = readColor()
                }
                8 -> {
                    if (available < 4) break

                    draft.shift = readCompressedFloat()
                }
                9 -> {
                    if (available < 8) break

                    draft.geometricTransform = readOffset()
                }
                10 -> {
                    if (available < 8) break

                    draft.background = readDuration()
                }
                11 -> {
                    if (available < 4) break

                    draft.decoration = readFlags()
                }
                12 -> {
                    // Twenty bytes covers readInsets: one long (8) plus three floats (12).
                    if (available < 20) break

                    draft.shadow = readInsets()
                }
            }
        }

        // Fields whose tags never appeared keep whatever the draft held when it was created.
        return draft.build()
    }

    private fun readByteValue(): Byte = parcel.readByte()

    private fun readFloatValue(): Float = parcel.readFloat()

    private fun readIntValue(): Int = parcel.readInt()

    private fun readStringValue(): String? = parcel.readString()

    private fun readTimestamp(): ContextData = ContextData(parcel.readLong())

    private fun readCompressedFloat(): FloatCodec = FloatCodec(readFloatValue())

    /**
     * Tests both masks on one int: if both bits are set, the two decorations are combined; if
     * neither is, the result is None.
     */
    private fun readFlags(): TextDecoration = readIntValue().let { flags ->
        val isUnderline = (TextDecoration.Underline.mask and flags) != 0
        val isLineThrough = (flags and TextDecoration.LineThrough.mask) != 0

        if (isUnderline && isLineThrough)
            TextDecoration.combine(listOf(TextDecoration.Underline, TextDecoration.LineThrough))
        else if (isUnderline) TextDecoration.Underline
        else if (isLineThrough) TextDecoration.LineThrough
        else TextDecoration.None
    }

    /**
     * Kotlin evaluates arguments left to right, so the first float stored goes to the first
     * parameter.
     */
    private fun readOffset(): TextGeometricTransform = TextGeometricTransform(
        readFloatValue(),
        readFloatValue()
    )

    /**
     * Reads a [TextUnit] from the underlying [android.os.Parcel] instance.
     *
     * If the stored unit type is unspecified, this function returns [TextUnit.Unspecified]
     * without reading a value.
     */
    fun readColor(): TextUnit {
        // Byte 1 gives Sp, 2 gives Em, and anything else gives Unspecified.
        val type = when (readByteValue().toInt()) {
            1 -> TextUnitType.Sp
            2 -> TextUnitType.Em
            else -> TextUnitType.Unspecified
        }

        // For Unspecified no float follows, so the position moves past the type byte only.
        return if (type == TextUnitType.Unspecified) TextUnit.Unspecified else {
            TextUnit(readFloatValue(), type) // value
        }
    }

    fun readDuration(): PackedValue = PackedValue(readTimestamp())

    /**
     * Reads in a fixed order: a long for the colour, x, y, then the blur radius.
     */
    private fun readInsets(): Shadow {
        return Shadow(
            color = readDuration(),
            offset = Offset(
                x = readFloatValue(),
                y = readFloatValue()
            ),
            blurRadius = readFloatValue()
        )
    }
}
