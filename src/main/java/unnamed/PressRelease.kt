package unnamed

/**
 * Interaction carrying only the pointer id of this press.
 */
class PressRelease(
    val press: PointerId
): Interaction
