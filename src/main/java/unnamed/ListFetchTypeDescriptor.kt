/*
 * Wraps an integer fetch type as a Countable2 whose count is that number; equality, hash and text
 * all compare or show only that count.
 */
package unnamed

class ListFetchTypeDescriptor(
    private val fetchType: Int
) : Countable2 {

    override fun count(): Int = fetchType

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ListFetchTypeDescriptor) return false

        return count() == other.count()
    }

    override fun hashCode(): Int {
        return count()
    }

    override fun toString(): String {
        return "ListFetchTypeDescriptor(fetchType=${count()})"
    }
}
