package unnamed

/**
 * Implementers inherit a one-second interval and a serial IO scheduler unless overridden.
 */
interface SchedulerDefaults {
    /**
     * The default interval in milliseconds.
     */
    val defaultIntervalMs: Long
        get() = 1000L


    /**
     * @return A serial IO scheduler.
     */
    fun createSerialScheduler(): TaskScheduler {
        return BackgroundExecutor.createSerialIoScheduler()
    }
}
