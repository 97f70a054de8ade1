/*
 * Holds an immutable pair of start and end times in milliseconds, with equality, hashing and
 * string form based on both fields.
 */
package unnamed

class ClipPosition(val startMs: kotlin.Long, val endMs: kotlin.Long) {

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ClipPosition

        if (startMs != other.startMs) return false
        if (endMs != other.endMs) return false

        return true
    }

    override fun hashCode(): kotlin.Int {
        var result = startMs.hashCode()
        // Combines the two hashes with multiplier 31; for example, start 1 and end 2 give 31 * 1 +
        // 2 = 33.
        result = 31 * result + endMs.hashCode()
        return result
    }

    override fun toString(): kotlin.String {
        return "ClipPosition(startMs=$startMs, endMs=$endMs)"
    }
}
