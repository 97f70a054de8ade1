package unnamed

import android.view.View

/**
 * Provides the data and actions for a card
 */
interface CardActionsProvider {
    /**
     * Returns the card metadata
     */
    fun getCardMetadata(): MessagePresenter.Timeout?

    /**
     * Returns the card state and display information contained in the [MessagePresenter.Priority] object
     */
    fun getCardState(): MessagePresenter.Priority?

    /**
     * returns the media information contained in the [EventNamespace] object
     */
    fun getMediaState(): EventNamespace?

    /**
     * returns the primary click listener to be attached to the card
     */
    fun getPrimaryClickListener(): View.OnClickListener?

    /**
     * returns the secondary click listener to be attached to some elements of the card
     */
    fun getSecondaryClickListener(): View.OnClickListener?

    /**
     * Returns the promoted label of the card
     */
    fun getPromotedLabel(): StringResolver?

    /**
     * A handler for actions triggered from the card; by default it returns null for any action
     */
    fun getActionHandler(): ((CardAction) -> ScribeItem?)? = { null }

    /**
     * Returns the label that should be displayed on the card footer
     */
    val footerLabel: StringResolver?

    /**
     * Returns the position of the card
     */
    val position: Int?

    /**
     * A list of actions that are configured with the [CardActionsProvider]
     */
    enum class CardAction {
        // The default getActionHandler returns a non-null lambda, and only its result is null.
        // Callers can always invoke the handler, but they get no ScribeItem for any of these
        // actions unless an implementer overrides it.
        CANCEL, IMPRESSION, ACTION, OPEN, QUEUING
    }
}
