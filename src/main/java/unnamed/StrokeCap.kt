/*
 * Wraps an Int as a stroke cap with three named values; any other Int prints as Unknown.
 */
package unnamed

@JvmInline
value class StrokeCap internal constructor(@Suppress("unused") private val value: Int) {
  override fun toString(): String = when (this) {
    Butt -> "Butt"
    Round -> "Round"
    Square -> "Square"
    else -> "Unknown"
  }

  companion object {
    val Butt = StrokeCap(0)
    val Round = StrokeCap(1)
    val Square = StrokeCap(2)
  }
}
