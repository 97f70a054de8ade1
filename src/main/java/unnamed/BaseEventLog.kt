package unnamed

/** The chained-setter base of a client event under the name that HomeEventTracker gives it. */
typealias BaseEventLog<T> = ClientEventLogBuilder<T>
