package unnamed

/** The fixed state of the app-update page that offers an available update. */
object UpdateAvailableViewState
