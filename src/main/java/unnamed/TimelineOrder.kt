/*
 * Two fixed timeline orderings, each holding the string given as paramName.
 */
package unnamed

sealed class TimelineOrder(
    val paramName: String,
) {
    object ReverseChronological : TimelineOrder("reverse_chronological")
    object Perspectival : TimelineOrder("perspectival")
}
