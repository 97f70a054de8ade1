/*
 * Immutable carousel state; defaults mean idle, unfocused, no topics.
 */
package unnamed

data class HomeTopicCarouselViewState (
    val loading: Boolean = false,
    val isFocused: Boolean = false,
    val topics: List<InterestTopic> = emptyList()
): ViewState
