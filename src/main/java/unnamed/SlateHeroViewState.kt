/*
 * Holds the view state of a slate hero; each field defaults to null or false.
 */
package unnamed

data class SlateHeroViewState(
    val slate: Slate? = null,
    val mediaEntity: ActionEntity? = null,
    val collapsed: Boolean = false,
    val tweet: Tweet2? = null,
    val attached: Boolean = false,
) : ViewState2
