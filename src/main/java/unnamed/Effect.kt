package unnamed

abstract class Effect {
    /**
     * Key used to order this effect; null if it has none.
     */
    abstract fun getSortKey(): ConsensusDecider<*>?

    /**
     * Whether this effect sorts before [that], judged by the keys of both.
     */
    fun isBefore(that: Effect): Boolean {
        // If either effect lacks a sort key, isBefore is false in both directions.
        val thisKey: ConsensusDecider<*> = getSortKey() ?: return false
        val thatKey: ConsensusDecider<*> = that.getSortKey() ?: return false
        // Strict comparison, so equal retryDelay values give false both ways.
        return (thisKey.retryDelay < thatKey.retryDelay)
    }

    /**
     * Applies this effect to the given affected.
     */
    abstract fun applyTo(affected: Any?): Any?

    override fun toString(): String {
        return simpleClassName(this) + "@" + hexAddress(this)
    }
}
