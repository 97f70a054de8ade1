/*
 * Immutable date-entry subtask whose fields are copied from a DateSubtaskBuilder at construction.
 * hintText is the only non-null field.
 */
package unnamed

class DateSubtask(builder: DateSubtaskBuilder) : SerializableRecord3(builder) {
    val selectableInterval: DateInterval? = builder.selectableInterval
    val validInterval: DateInterval? = builder.validInterval
    val minDateError: BoundedRange? = builder.minDateError
    val maxDateError: BoundedRange? = builder.maxDateError
    val hintText: String = builder.hintText
    val detailText: BoundedRange? = builder.detailText
    val date: DateValue? = builder.date

    /**
     * Builds a new PropertyBackedItem on each call, pairing the given id with this subtask.
     */
    override fun findEntity(subtaskId: String): PropertyBackedItem {
        return PropertyBackedItem(subtaskId, this)
    }
}
