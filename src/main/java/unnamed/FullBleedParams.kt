/*
 * Value holder for a start and an end offset, compared and hashed by both.
 */
package unnamed

class FullBleedParams(
	@JvmField val offsetStart: Int,
	@JvmField val offsetEnd: Int
) {
	override fun equals(other: Any?): Boolean {
		if (this === other) {
			return true
		}

		if (other !is FullBleedParams) {
			return false
		}

		if (offsetStart != other.offsetStart) {
			return false
		}

		if (offsetEnd != other.offsetEnd) {
			return false
		}

		return true
	}

	override fun hashCode(): Int {
		var result = offsetStart
		// Offsets 2 and 3 give 2*31+3 = 65, while 3 and 2 give 3*31+2 = 95, so the order of the
		// offsets matters.
		result = result * 31 + offsetEnd

		return result
	}

	override fun toString(): String {
		return "FullBleedParams(offsetStart=$offsetStart, offsetEnd=$offsetEnd)"
	}
}
