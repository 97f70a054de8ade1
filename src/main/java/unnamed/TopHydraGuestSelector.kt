package unnamed

/**
 * Sorts guests latest start first and returns the last three, which are the earliest starts, still
 * in descending order. For example, starts 1, 5, 3, 9 give 5, 3, 1, and with fewer than three
 * guests all are returned.
 */
object TopHydraGuestSelector {
    fun topGuests(hydraGuests: List<HydraGuest>): List<HydraGuest> {
        val sortedHydraGuests: List<HydraGuest> = hydraGuests.sortedWith(ScoreComparator())
        return sortedHydraGuests.takeLast(3)
    }

    // Orders guests by descending start.
    private class ScoreComparator : Comparator<HydraGuest> {
        override fun compare(first: HydraGuest, second: HydraGuest): Int {
            return compareValues(second.start, first.start)
        }
    }
}
