/*
 * Holds an optional lower and upper DateValue bound, built only through Builder and persisted
 * through the nested serializer. The serializer writes min then max and reads them back in that
 * same order, so the two sides must stay paired. Either bound may be null.
 */
package unnamed

import java.io.IOException

class DateInterval
private constructor(builder: Builder) {
    val min: DateValue?
    val minDate: DateValue?
        get() = min

    val max: DateValue?
    val maxDate: DateValue?
        get() = max

    object DateIntervalSerializer : Serializer<DateInterval, Builder>() {

        override fun createBuilder(): Builder {
            return Builder()
        }

        @Throws(IOException::class, ClassNotFoundException::class)
        override fun readFields(input: Input, builder: Builder, version: Int) {
            // Reads min before max to match the order writeTo uses; changing one side alone would
            // swap the bounds on a round trip.
            builder.withMin(input.readObject(DateValue.SERIALIZER)).withMax(input.readObject(DateValue.SERIALIZER))
        }

        @Throws(IOException::class)
        override fun writeTo(output: Output<*>, dateInterval: DateInterval) {
            output.writeObject(dateInterval.minDate, DateValue.SERIALIZER)
            output.writeObject(dateInterval.maxDate, DateValue.SERIALIZER)
        }
    }

    init {
        min = builder.min
        max = builder.max
    }

    class Builder : ObjectBuilder<DateInterval>() {
        override fun createInstance(): DateInterval {
            return DateInterval(this)
        }

        var min: DateValue? = null
            private set

        var max: DateValue? = null
            private set

        fun withMax(max: DateValue?): Builder {
            this.max = max
            return this
        }

        fun withMin(min: DateValue?): Builder {
            this.min = min
            return this
        }
    }
}
