/*
 * Reads and writes DateSubtask as the base record fields from RecordSerializer followed by seven
 * subtask fields in a fixed order. Reading fills a fresh DateSubtaskBuilder. version is passed
 * only to the base, so every version reads the same seven fields.
 */
package unnamed

import java.io.IOException
import unnamed.DateInterval.DateIntervalSerializer
import unnamed.SerializableRecord3.RecordSerializer

class DateSubtaskSerializer : RecordSerializer<DateSubtask, DateSubtaskBuilder>() {

    override fun createBuilder(): DateSubtaskBuilder {
        return DateSubtaskBuilder()
    }

    @Throws(IOException::class, ClassNotFoundException::class)
    override fun readFields(input: Input, builder: DateSubtaskBuilder, version: Int) {
        // Base fields come first in both directions, so the super calls must stay ahead of the
        // subtask's own fields.
        super.readFields(input, builder, version)
        // This order must mirror writeFields exactly: both intervals, the hint, the detail, the
        // date, then the min and max errors. Swapping two BoundedRange reads would quietly
        // exchange their values.
        builder
                .setSelectableInterval(input.read(DateIntervalSerializer))
                .setValidInterval(input.read(DateIntervalSerializer))
                .setHintText(input.readNotNullString())
                .setDetailText(input.read(BoundedRange.SERIALIZER))
                .setDate(input.read(DateValue.SERIALIZER))
                .setMinDateError(input.read(BoundedRange.SERIALIZER))
                .setMaxDateError(input.read(BoundedRange.SERIALIZER))
    }

    @Throws(IOException::class)
    override fun writeFields(output: Output<*>, subtaskProperties: DateSubtask) {
        super.writeFields(output, subtaskProperties)
        // hintText is written with writeNotNullString to pair with readNotNullString. The nullable
        // fields go through their own serializers.
        output
                .write(subtaskProperties.selectableInterval, DateIntervalSerializer)
                .write(subtaskProperties.validInterval, DateIntervalSerializer)
                .writeNotNullString(subtaskProperties.hintText)
                .write(subtaskProperties.detailText, BoundedRange.SERIALIZER)
                .write(subtaskProperties.date, DateValue.SERIALIZER)
                .write(subtaskProperties.minDateError, BoundedRange.SERIALIZER)
                .write(subtaskProperties.maxDateError, BoundedRange.SERIALIZER)
    }
}
