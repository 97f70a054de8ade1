package unnamed

/**
 * Stop steps that Stoppable2 can take.
 */
object Stoppables {
    /** Stops nothing: for what has nothing to stop. */
    @JvmStatic
    fun doNothing() {
    }
}
