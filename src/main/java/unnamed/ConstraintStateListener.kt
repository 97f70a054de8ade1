package unnamed

/**
 * A listener of constraint state changes; `NoopListener` is the one that does nothing.
 */
interface ConstraintStateListener
