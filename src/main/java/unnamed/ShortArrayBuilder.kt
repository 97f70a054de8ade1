/*
 * A growable ShortArray. append writes at index capacity and then bumps it; storage returns a copy
 * trimmed to capacity entries.
 */
package unnamed

import kotlin.math.max

internal class ShortArrayBuilder(bufferWithData: ShortArray) : GrowableBuffer<ShortArray>() {
  private var buffer: ShortArray = bufferWithData
  /**
   * Starts at the given array's length, so appended elements go after the data passed in.
   */
  override var capacity: Int = bufferWithData.size
    private set

  init {
    ensureCapacity(10)
  }

  override fun ensureCapacity(requiredCapacity: Int) {
    if (buffer.size < requiredCapacity) {
      // Grows to at least double the size, so a 4-slot buffer needing 5 becomes 8; the max keeps a
      // 0-length buffer from staying empty.
      buffer = buffer.copyOf(max(requiredCapacity, buffer.size * 2))
    }
  }

  fun append(element: Short) {
    ensureCapacity()
    val arr = buffer
    arr[capacity++] = element
  }

  override val storage: ShortArray
    get() = buffer.copyOf(capacity)
}
