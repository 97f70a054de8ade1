package unnamed

/**
 * The same five-part client event name as [EventName], under the name that some loggers use.
 */
typealias EventNameBuilder = EventName
