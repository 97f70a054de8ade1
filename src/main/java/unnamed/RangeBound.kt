package unnamed

/**
 * Defines whether the boundary is the min or max.
 */
enum class RangeBound {
    /**
     * Lower end of a range; Max marks the upper end.
     */
    Min,
    Max,
}
