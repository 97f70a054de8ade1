/*
 * Writes integer values in unsigned decimal form, reinterpreting each signed value's bits before
 * writeValue: a Byte of -1 is written as 255, and an Int of -1 as 4294967295.
 */
package unnamed

internal class JsonStringEncoder(
    sb: JsonStringWriter,
    json: Json
) : JsonStringEncoderBase(sb, json) {

    override fun encodeByte(value: Byte) = super.writeValue(value.toUByte().toString())

    override fun encodeShort(value: Short) = super.writeValue(value.toUShort().toString())

    override fun encodeInt(value: Int) = super.writeValue(value.toUInt().toString())

    override fun encodeLong(value: Long) = super.writeValue(value.toULong().toString())
}
