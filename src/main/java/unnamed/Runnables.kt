package unnamed

/**
 * Shared runnables.
 */
object Runnables {
    /** Does nothing when run: the work of a task that is already finished or disposed. */
    @JvmField
    val EMPTY: Runnable = Runnable { }
}
