/*
 * A two-value orientation choice with no data or behavior.
 */
package unnamed

enum class Orientation { Vertical, Horizontal }
