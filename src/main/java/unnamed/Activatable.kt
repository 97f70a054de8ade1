package unnamed

/**
 * Reports whether this object is currently active.
 */
interface Activatable {
    /**
     * Declared as val, so callers cannot set it, but an implementation may compute it on every
     * read.
     */
    val isActive: Boolean
}
