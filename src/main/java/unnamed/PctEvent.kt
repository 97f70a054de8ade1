/*
 * Wraps a TraceNode as a PerformanceEvent whose equality, hash and string form come only from that
 * span.
 */
package unnamed

class PctEvent(val pctSpan: TraceNode) : PerformanceEvent {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PctEvent) return false

        if (pctSpan != other.pctSpan) return false

        return true
    }

    override fun hashCode(): Int {
        return pctSpan.hashCode()
    }

    override fun toString(): String {
        return "PctEvent(pctSpan=$pctSpan)"
    }
}
