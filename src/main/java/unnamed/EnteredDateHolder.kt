package unnamed

import java.io.IOException

class EnteredDateHolder(private val enteredDate: EnteredDate) : TypeRegistry, ContentViewHolderFactory {

    /**
     * Returns the wrapped instance rather than building a new one.
     */
    override fun createViewHolder(): EnteredDate {
        return enteredDate
    }

    companion object : ObjectSerializer<EnteredDateHolder>() {

        @Throws(IOException::class, ClassNotFoundException::class)
        override fun readInternal(input: Input, versionNumber: Int): EnteredDateHolder {
            // Must read exactly what writeInternal writes: one non-null EnteredDate. versionNumber
            // is not consulted.
            val enteredDate = input.readNotNullObject(EnteredDate.SERIALIZER)
            return EnteredDateHolder(enteredDate)
        }

        @Throws(IOException::class)
        override fun writeInternal(output: Output<*>, inputData: EnteredDateHolder) {
            output.writeNotNullObject(inputData.enteredDate, EnteredDate.SERIALIZER)
        }
    }
}
