/*
 * Appends bytes to a buffer that starts with the given bytes; each growth at least doubles the
 * backing array, and getStorage returns a copy trimmed to the written size.
 */
package unnamed

class GrowableByteArray(bufferWithData: ByteArray) : GrowableBuffer<ByteArray>() {
		private var buffer: ByteArray
		private var size: Int

		init {
				size = bufferWithData.size
				buffer = bufferWithData

				ensureCapacity(10)
		}

		fun append(c: Byte) {
				ensureCapacity()
				buffer[size++] = c
		}

		override fun getStorage(): ByteArray = buffer.copyOf(getCapacity())

		override fun getCapacity(): Int = size

		override fun ensureCapacity(capacity: Int) {
				if (buffer.size < capacity) {
						buffer = buffer.copyOf(capacity.coerceAtLeast(buffer.size * 2))
				}
		}
}
