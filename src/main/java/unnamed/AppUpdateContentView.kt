package unnamed

/**
 * The app update screen's layout, as R holds it: the content view that its view graph makes.
 */
val AppUpdateContentView: Int
    get() = R.layout.app_update
