package unnamed

/** What the update-available page sends: Empty, the tap that asks for the update. */
sealed class UpdateAvailableIntent {
    object Empty : UpdateAvailableIntent()
}
