/*
 * Absorbs leftover nested scroll on the chosen axes. Offsets are consumed only when the source
 * matches the consuming mode, while fling velocities are consumed whatever their source.
 */
package unnamed

internal class NestedScrollConsumer(
    private val consumeHorizontal: Boolean,
    private val consumeVertical: Boolean
) : QuotaController {

    override fun onConsumed(consumed: Offset, available: Offset, source: ModeConstants): Offset {
        return if (source == ModeConstants.getConsumingMode()) {
            NestedScrollMath.consumeOffset(available, consumeHorizontal, consumeVertical)
        } else {
            Offset.zero()
        }
    }

    override suspend fun awaitConsumed(consumed: Velocity, available: Velocity): Velocity {
        return Velocity(NestedScrollMath.consumeVelocity(available, consumeHorizontal, consumeVertical))
    }
}
