package unnamed

import java.util.concurrent.TimeUnit

/** Whether timestamp (the app's clock, ms) lies within the last day. */
fun isRecent(timestamp: Long): Boolean = Clock.now() - timestamp < TimeUnit.DAYS.toMillis(1)
