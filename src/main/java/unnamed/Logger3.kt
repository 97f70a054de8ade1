package unnamed

/** The log of a broadcast or room session, kept in a file ([BroadcastLogFactory] makes one per session). */
class Logger3(config: FileLogger.Config) : FileLogger(config)
