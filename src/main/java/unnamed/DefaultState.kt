package unnamed

/**
 * The configuration that a module's graph hands on by default: the set of data types (a bit mask) that
 * its timeline asks for.
 */
data class DefaultState(val dataTypes: Int)
