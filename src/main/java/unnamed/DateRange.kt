/*
 * Holds optional start and end strings, both null by default.
 */
package unnamed

data class DateRange(
        val start: String? = null,
        val end: String? = null
) {
    override fun toString(): String {
        return "OpenbackDate(start=$start, end=$end)"
    }
}
