package unnamed

/**
 * Returns the receiver unchanged.
 */
val <T : Any?> T.exhaustive: T
    get() = this

/**
 * Returns value unchanged; the call form, which makes a `when` an expression the same way.
 */
fun <T> exhaustive(value: T): T = value
