/*
 * Maps a RoundingStrategy to a new RoundedOutlineClipper that wraps it, creating one on each call.
 */
package unnamed

class RoundingStrategyFactory() : Mapper2<RoundingStrategy, RoundedOutlineClipper> {
    override fun apply(roundingStrategy: RoundingStrategy): RoundedOutlineClipper {
        return RoundedOutlineClipper(roundingStrategy)
    }
}
