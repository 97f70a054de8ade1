/*
 * Declares start and timed-wait operations, both reporting success as a Boolean.
 */
package unnamed

import java.util.concurrent.TimeUnit

interface TimeoutWaiter {

    fun start(): Boolean
    fun tryAwait(startTimeOffsetDuration: Long = 0, unit: TimeUnit = TimeUnit.MILLISECONDS): Boolean
}
