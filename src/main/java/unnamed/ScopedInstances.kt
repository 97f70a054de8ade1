package unnamed

/**
 * Holds a set of [instances] for a [scope] at a [location].
 */
class ScopedInstances(
    val scope: ScopeOwner,
    val location: Int,
    var instances: InstanceSet<Any>?
) {
    /**
     * The scope decides validity from the current instances, which may be null.
     */
    fun isValid(): Boolean = scope.isValidFor(instances)
}
