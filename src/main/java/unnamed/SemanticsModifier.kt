/*
 * Semantics element that builds its SemanticsConfig once at construction from the merge and clear
 * flags and a properties lambda. It compares by id and that config.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger

internal class SemanticsModifier internal constructor(override val id: Int, mergeDescendants: Boolean, clearAndSetSemantics: Boolean, properties: (TypedStore) -> Unit) : SemanticsElement {

    /**
     * properties runs only after both flags have been set on the config.
     */
    private val semantics: SemanticsConfig = SemanticsConfig().apply {
        setMergeDescendants(mergeDescendants)
        setClearAndSetSemantics(clearAndSetSemantics)
        properties(this)
    }

    companion object {
        private val idGenerator = AtomicInteger(0)
        /**
         * Returns the next id, counting up from one.
         */
        val nextId: Int get() {
            // addAndGet keeps ids unique across threads; the first call returns 1, the next 2.
            return idGenerator.addAndGet(1)
        }
    }

    override val semanticsConfiguration: SemanticsConfig get() = semantics

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SemanticsModifier) return false
        return id == other.id && semanticsConfiguration == other.semanticsConfiguration
    }

    /**
     * Hashes the same two fields that equals compares, so equal modifiers share a hash.
     */
    override fun hashCode(): Int = semanticsConfiguration.hashCode() * 31 + id
}
