package unnamed

/** The fixed state of the app-update page that shows no update available. */
object UpdateNotAvailableProvider
