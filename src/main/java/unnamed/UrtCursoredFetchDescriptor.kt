package unnamed

/**
 * Fetch descriptor that pairs a fetch type with an optional URT cursor.
 */
data class UrtCursoredFetchDescriptor(
    private val fetchType: Int,
    val urtCursor: TransferableItem?
) : Countable2 {

    /**
     * count() returns the fetch type itself, not a number of items.
     */
    override fun count(): Int = fetchType

    override fun toString(): String = "URTCursoredFetchDescriptor(fetchType=${count()}, urtCursor=$urtCursor)"
}
