package unnamed

/** The app-update screen's one-off events: what the check found, and what the user asked for. */
sealed class AppUpdateEffect {
    object UpdateAvailable : AppUpdateEffect()
    object UpdateNotAvailable : AppUpdateEffect()
    object UpdateFromStore : AppUpdateEffect()
    object UpdateRequested : AppUpdateEffect()
    object StoreUpdateRequested : AppUpdateEffect()
    object UpdateCanceled : AppUpdateEffect()
    object ClientResurrected : AppUpdateEffect()
}
