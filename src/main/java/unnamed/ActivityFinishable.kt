package unnamed

/**
 * Closes a playable's host when the playable is done: the full-screen host finishes its activity,
 * the dialog host dismisses its dialog.
 */
interface ActivityFinishable {
    fun finish()
}
