package unnamed

/**
 * A view that contains a reference to [EventName].
 */
interface HasScribeDetails {

    /**
     * The scribe details for this view.
     */
    val scribeDetails: EventName
}
