package unnamed

/**
 * Represents a function of 5 parameters that returns a value.
 */
interface txh<in P1, in P2, in P3, in P4, in P5, out R> : ywh<R> {
    /**
     * Inputs are contravariant and the result is covariant, matching Kotlin's function type
     * variance.
     */
    fun d0(p0: P1, p1: P2, p2: P3, p3: P4, p4: P5): R
}
