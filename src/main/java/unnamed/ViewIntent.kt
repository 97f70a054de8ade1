package unnamed

/** The intents that a view model takes, under the name that some of them implement. */
typealias ViewIntent = EmptyMarker7
