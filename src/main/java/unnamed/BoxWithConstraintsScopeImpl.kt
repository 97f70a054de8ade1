/*
 * Holds a density converter and a packed Long of constraints for a constrained box scope, and
 * hands the box layout members to BoxScopeDelegate. Equality, hashing and the string form read the
 * constraints through helper functions instead of comparing or printing the raw Long.
 */
package unnamed

internal class BoxWithConstraintsScopeImpl(
    private val density: UnitConverter,
    override val constraints: Long
) : BoxWithConstraintsScope, BoxScope by BoxScopeDelegate {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is BoxWithConstraintsScopeImpl) return false

        if (density != other.density) return false
        if (!equalsConstraints(constraints, other.constraints)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = density.hashCode()
        // The standard 31 multiplier mixes the density hash with the constraints hash.
        result = 31 * result + hashConstraints(constraints)
        return result
    }

    override fun toString(): String {
        return "BoxWithConstraintsScopeImpl(density=$density, constraints=${constraints.constraintsToString()})"
    }
}
