/*
 * Wraps a single DateValue and makes it serializable through its companion, which writes the value
 * as one non-null object and reads it back the same way. createViewHolder returns the wrapped
 * value unchanged.
 */
package unnamed

import java.io.IOException

class EnteredDateHolder(private val enteredDate: DateValue) : TypeRegistry {

    fun createViewHolder(): DateValue {
        return enteredDate
    }

    /**
     * The companion object is itself the serializer, published to callers as SERIALIZER.
     */
    companion object : ObjectSerializer2<EnteredDateHolder>() {
        @JvmField
        val SERIALIZER: Serializer2<EnteredDateHolder> = this


        @Throws(IOException::class, ClassNotFoundException::class)
        override fun read(input: Input, versionNumber: Int): EnteredDateHolder {
            // Must read exactly what write writes: one non-null DateValue. versionNumber
            // is not consulted.
            val enteredDate = input.readNotNullObject(DateValue.SERIALIZER)
            return EnteredDateHolder(enteredDate)
        }

        @Throws(IOException::class)
        override fun write(output: Output<*>, inputData: EnteredDateHolder) {
            output.writeNotNullObject(inputData.enteredDate, DateValue.SERIALIZER)
        }
    }
}
