package unnamed

/** Sent when a timeline's refresh found nothing new. */
object NoOpRefreshEvent
