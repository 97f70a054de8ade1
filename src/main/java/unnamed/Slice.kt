/*
 * Pairs a SliceInfo with a list of items and gives value equality over both fields, as a data
 * class would. empty() returns a slice with no items and a SliceInfo built from two nulls.
 */
package unnamed

class Slice<T>(
    val sliceInfo: SliceInfo,
    val items: List<T>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Slice<*>) return false

        if (sliceInfo != other.sliceInfo) return false
        if (items != other.items) return false

        return true
    }

    override fun hashCode(): Int {
        var result = sliceInfo.hashCode()
        // Combines both hashes with the factor 31, so slices that are equal get equal hashes.
        result = 31 * result + items.hashCode()
        return result
    }

    override fun toString(): String {
        return "Slice(sliceInfo=$sliceInfo, items=$items)"
    }

    companion object {
        fun <T> empty(): Slice<T> {
            return Slice(
                sliceInfo = SliceInfo(null, null),
                items = emptyList()
            )
        }
    }
}
