/*
 * Wraps a finite animation with a repeat mode and a start delay, turning it into a RepeatableSpec
 * when vectorized; equality and hashing use all three fields.
 */
package unnamed

class DelayedAnimationSpec<T>(
  private val animation: FiniteAnimationSpec<T>,
  private val repeatMode: RepeatMode,
  val delayMillis: StartDelay
) : AnimationSpec<T> {
  /**
   * Each call vectorizes the wrapped animation with the given converter, then carries the repeat
   * mode and delay into the new RepeatableSpec.
   */
  override fun <V : AnimationVector> vectorize(converter: Converter<T, V>): VectorizedSpec<V> {
    return RepeatableSpec(
      animation = animation.vectorize(converter),
      repeatMode = repeatMode,
      delayMillis = delayMillis
    )
  }

  override fun equals(other: Any?): Boolean {
    return other is DelayedAnimationSpec<*> &&
      other.animation == animation &&
      other.repeatMode == repeatMode &&
      other.delayMillis == delayMillis
  }

  /**
   * Combines the same three fields that equals compares, so equal specs hash alike.
   */
  override fun hashCode(): Int {
    var result = animation.hashCode()
    result = 31 * result + repeatMode.hashCode()
    return result * 31 + delayMillis.hashCode()
  }
}
