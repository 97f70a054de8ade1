/*
 * Tells a scheduled AudioSpace from one that is running or has no start time.
 */
package unnamed

fun AudioSpace.isRunningOrUnscheduled() = state == "RUNNING" || scheduledStart == null

fun AudioSpace.isScheduled() = state == "NOT_STARTED" && scheduledStart != null
