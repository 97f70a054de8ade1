package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

@Suppress("EXPERIMENTAL_API_USAGE")
abstract class ConsensusDecider<T> : Effect() {
    @Volatile
    private var _consensus: Any? = ConsensusMarkers.NO_DECISION

    override val sortKey: ConsensusDecider<*> get() = this

    /**
     * Proposes a decision for [affected]; it is used only when no decision has been made yet.
     */
    abstract fun proposeValue(affected: T): Any?

    /**
     * Completes the operation for [affected] with the agreed decision.
     */
    abstract fun applyDecision(affected: T, failure: Any?)

    override fun applyTo(affected: Any?): Any? {
        // Proposes only while undecided. A decision that is already stored is reused without
        // calling proposeValue.
        var o = this._consensus
        if (o === ConsensusMarkers.NO_DECISION) {
            o = decide(proposeValue(affected as T))
        }
        applyDecision(affected as T, o)
        return o
    }

    /**
     * Installs [decision] unless a decision was already made, and returns the agreed decision.
     */
    fun decide(
        decision: Any?
    ): Any? {
        // NO_DECISION is reserved to mean undecided, so installing it would look as if no decision
        // had been made.
        if (CoroutineDebug.assertionsEnabled() && decision === ConsensusMarkers.NO_DECISION) {
            throw AssertionError() // cannot use this marker
        }
        // fast-path read decision
        val o = this._consensus
        if (o !== ConsensusMarkers.NO_DECISION)
            return o
        // A failed CAS means another caller installed a decision first. Writes happen only through
        // this CAS, so the re-read value is that decision.
        val lastStatus = consensusUpdater.compareAndSet(this, ConsensusMarkers.NO_DECISION,  decision)

        if (lastStatus)
            return decision
        else {
            return this._consensus
        }
    }

    open val retryDelay: Long get() = 0

    companion object {
        private val consensusUpdater: AtomicReferenceFieldUpdater<ConsensusDecider<*>, Any> =
            AtomicReferenceFieldUpdater.newUpdater(
                ConsensusDecider::class.java, Any::class.java, "_consensus")
    }
}
