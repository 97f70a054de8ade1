package unnamed

/**
 * Single-method callback whose result arrives as a LoggingSubscriber<Int>.
 */
interface ResultCallback {
    fun onResult(result: LoggingSubscriber<Int>)
}
