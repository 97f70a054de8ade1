package unnamed

import java.io.IOException

class DateInterval
private constructor(builder: Builder) {
    private val min: Date?
    val minDate: Date?
        get() = min

    private val max: Date?
    val maxDate: Date?
        get() = max

    object DateIntervalSerializer : Serializer<DateInterval, Builder>() {

        override fun createBuilder(): Builder {
            return Builder()
        }

        /**
         * The version argument is ignored; every version reads the same two fields.
         */
        @Throws(IOException::class, ClassNotFoundException::class)
        override fun readFields(input: Input, builder: Builder, version: Int) {
            // Min is read before max to match the write order in writeTo; changing either order
            // swaps the bounds.
            builder.withMin(input.readObject(Date.SERIALIZER)).withMax(input.readObject(Date.SERIALIZER))
        }

        @Throws(IOException::class)
        override fun writeTo(output: Output<*>, dateInterval: DateInterval) {
            output.writeObject(dateInterval.minDate, Date.SERIALIZER)
            output.writeObject(dateInterval.maxDate, Date.SERIALIZER)
        }
    }

    init {
        min = builder.min
        max = builder.max
    }

    // Both bounds start null, and no check ties min to max.
    class Builder : ObjectBuilder<DateInterval>() {
        override fun getInstance(): DateInterval {
            return DateInterval(this)
        }

        var min: Date? = null
            private set

        var max: Date? = null
            private set

        fun withMax(max: Date?): Builder {
            this.max = max
            return this
        }

        fun withMin(min: Date?): Builder {
            this.min = min
            return this
        }
    }
}
