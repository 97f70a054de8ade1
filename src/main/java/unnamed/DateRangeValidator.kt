/*
 * Checks a date against an optional upper and lower bound and returns a coded result that carries
 * the matching error message when the date falls outside.
 */
package unnamed

class DateRangeValidator(
    private val validInterval: DateInterval?,
    private val maxError: String?,
    private val minError: String?
) : Transformer2<DateValue, TypedKey2> {
    override fun apply(date: DateValue): TypedKey2 {
        // A missing interval or missing bound counts as no violation, and a date equal to a bound
        // passes, because only a strict comparison fails.
        val errorMax: Boolean = validInterval?.max?.let {
            DateValue.COMPARATOR.compare(date, it) > 0
        } ?: false

        val errorMin: Boolean = validInterval?.min?.let {
            DateValue.COMPARATOR.compare(date, it) < 0
        } ?: false

        // 3 marks an out-of-range result carrying its message, 2 a valid one
        return if (errorMax)
            TypedKey2(3, maxError)
        else if (errorMin)
            TypedKey2(3, minError)
        else
            TypedKey2(2)
    }
}
