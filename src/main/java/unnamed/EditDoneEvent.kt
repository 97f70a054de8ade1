package unnamed

/** What the safety education prompt's buttons send: done, or back (the close button). */
sealed class EditDoneEvent {
    object DonePressed : EditDoneEvent()
    object BackPressed : EditDoneEvent()
}
