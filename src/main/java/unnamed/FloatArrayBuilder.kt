/*
 * Growable float buffer that starts with the given data, appends after it, and returns trimmed
 * copies.
 */
package unnamed

internal class FloatArrayBuilder(
  bufferWithData: FloatArray
) : AbstractArrayBuilder<FloatArray>() {

  private var buffer: FloatArray = bufferWithData

  private var position: Int = bufferWithData.size

  init {
    ensureCapacity(10)
  }

  override fun ensureCapacity(requiredCapacity: Int) {
    if (buffer.size < requiredCapacity) {
      // Grows at least twofold: a size-10 buffer needing 11 becomes 20.
      buffer = buffer.copyOf(maxOf(requiredCapacity, buffer.size * 2))
    }
  }

  fun append(value: Float) {
    ensureExtraCapacity()
    buffer[position++] = value
  }

  override val size: Int
    get() = position

  override val elements: FloatArray
    get() = buffer.copyOf(position)
}
