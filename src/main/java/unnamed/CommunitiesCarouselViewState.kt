/*
 * Immutable view state holding the communities shown in a carousel.
 */
package unnamed

data class CommunitiesCarouselViewState(val communities: List<Community>) : EmptyMarker18
