/*
 * Holds media and slide positions, both defaulting to -1.
 */
package unnamed

data class UnifiedCardViewState(
    @JvmField val mediaIndex: Int = -1,
    @JvmField val slideIndex: Int = -1,
) : ViewState
