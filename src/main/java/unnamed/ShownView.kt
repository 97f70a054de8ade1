package unnamed

/** Which page the app-update screen shows. */
enum class ShownView {
    SHOW_CHECKING_STATUS,
    SHOW_UPDATE_AVAILABLE,
    SHOW_UPDATE_NOT_AVAILABLE,
    SHOW_UPDATE_IN_PROGRESS,
    SHOW_UPDATE_FROM_STORE
}
