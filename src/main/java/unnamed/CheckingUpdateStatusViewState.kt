package unnamed

/** The fixed state of the app-update page that shows checking whether an update is available. */
object CheckingUpdateStatusViewState
