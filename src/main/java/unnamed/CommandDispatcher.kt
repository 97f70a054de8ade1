/*
 * Dispatches a card's component action to a playable destination with its presentation.
 */
package unnamed

interface CommandDispatcher {
    fun dispatch(destination: PlayableDestination, componentType: ComponentType, cardData: CardData, presentation: PlayerPresentation, componentName: String)
}
