/*
 * Fluent builder for DateSubtask. Each setter stores one value and returns the builder for
 * chaining. createInstance passes the builder itself to the DateSubtask constructor, and
 * isValidBase reports true only after hintText is set. Every other field may stay null.
 */
package unnamed

import unnamed.SerializableRecord3.RecordBuilder

class DateSubtaskBuilder : RecordBuilder<DateSubtask, DateSubtaskBuilder>() {
    var selectableInterval: DateInterval? = null
        private set
    var validInterval: DateInterval? = null
        private set
    var minDateError: BoundedRange? = null
        private set
    var maxDateError: BoundedRange? = null
        private set
    /**
     * lateinit lets a missing hint be detected. Reading it before setHintText throws
     * UninitializedPropertyAccessException, and DateSubtask's constructor reads it.
     */
    lateinit var hintText: String
        private set
    var detailText: BoundedRange? = null
        private set
    var date: DateValue? = null
        private set

    override fun createInstance(): DateSubtask {
        return DateSubtask(this)
    }

    override fun isValidBase(): Boolean {
        // isInitialized checks the lateinit field without reading it, so this check never throws.
        return ::hintText.isInitialized
    }

    fun setSelectableInterval(selectableInterval: DateInterval?): DateSubtaskBuilder {
        this.selectableInterval = selectableInterval
        return this
    }

    fun setValidInterval(validInterval: DateInterval?): DateSubtaskBuilder {
        this.validInterval = validInterval
        return this
    }

    fun setMinDateError(minDateError: BoundedRange?): DateSubtaskBuilder {
        this.minDateError = minDateError
        return this
    }

    fun setMaxDateError(maxDateError: BoundedRange?): DateSubtaskBuilder {
        this.maxDateError = maxDateError
        return this
    }

    fun setHintText(hintText: String): DateSubtaskBuilder {
        this.hintText = hintText
        return this
    }

    fun setDetailText(detailText: BoundedRange?): DateSubtaskBuilder {
        this.detailText = detailText
        return this
    }

    fun setDate(date: DateValue?): DateSubtaskBuilder {
        this.date = date
        return this
    }
}
