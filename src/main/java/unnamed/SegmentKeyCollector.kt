package unnamed

class SegmentKeyCollector(private val segmentsToCheck: Iterable<AdSpacingCalculator>) {

    /**
     * Collects the non-null trailing ads of all segments.
     */
    fun collectKeys(): Set<AdToDelete> =
        mutableSetOf<AdToDelete>().apply {
            // Segments without a trailing ad are skipped, and the set collapses ads shared between
            // segments.
            segmentsToCheck.forEach { segment ->
                segment.trailingAdIfSpaced?.let { this.add(it) }
            }
        }
}
