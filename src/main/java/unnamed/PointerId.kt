package unnamed

/**
 * Not a data class, so two instances with equal value are unequal.
 */
class PointerId(
    val value: Long
) : Interaction
