package unnamed

/** The fixed state of the app-update page that shows an update in progress. */
object UpdateInProgressProvider
