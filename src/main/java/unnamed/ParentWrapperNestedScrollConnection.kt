/*
 * Lets one nested scroll node answer for both its own connection and its parent's. Both fields are
 * mutable, so either connection can be swapped after construction without replacing the wrapper.
 */
package unnamed

/**
 * Chains two [NestedScrollConnection]s. Pre-scroll and pre-fling deltas go to [parent] first and the
 * remainder to [self]; post-scroll and post-fling deltas go to [self] first and the remainder to
 * [parent]. The amounts consumed by both are added together.
 */
internal class ParentWrapperNestedScrollConnection(
    var parent: NestedScrollConnection,
    var self: NestedScrollConnection
) : NestedScrollConnection {

    override fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: Int
    ): Offset {
        // Self sees the full delta first. For example, with 10 available and self consuming 4,
        // parent is told that 4 more was consumed and that only 6 remains.
        val selfConsumed: Offset = self.onPostScroll(
            consumed = consumed,
            available = available,
            source = source
        )

        val parentConsumed = parent.onPostScroll(
            consumed = consumed + selfConsumed,
            available = available - selfConsumed,
            source = source
        )

        return selfConsumed + parentConsumed
    }

    override suspend fun onPostFling(
        consumed: Velocity,
        available: Velocity
    ): Velocity {
        // Velocities follow the same split as scroll offsets, so the parent sees only what self
        // left over.
        val selfConsumed = self.onPostFling(
            consumed = consumed,
            available = available
        )

        val parentConsumed = parent.onPostFling(
            consumed = consumed + selfConsumed,
            available = available - selfConsumed
        )

        return selfConsumed + parentConsumed
    }

    override fun onPreScroll(
        available: Offset,
        source: Int
    ): Offset {
        // In the pre phase the parent consumes first. With 10 available and the parent taking 3,
        // self is offered 7, and the result is 3 plus self's share.
        val parentConsumed: Offset = parent.onPreScroll(
            available = available,
            source = source
        )

        val selfConsumed = self.onPreScroll(
            available = available - parentConsumed,
            source = source
        )

        return parentConsumed + selfConsumed
    }

    override suspend fun onPreFling(
        available: Velocity,
    ): Velocity {
        val parentConsumed = parent.onPreFling(
            available = available,
        )

        val selfConsumed = self.onPreFling(
            available = available - parentConsumed,
        )

        return parentConsumed + selfConsumed

    }
}
