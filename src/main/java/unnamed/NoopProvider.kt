package unnamed

/** The fixed state of the app-update page that offers the update from the app store. */
object NoopProvider
