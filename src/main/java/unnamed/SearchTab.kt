/*
 * The four tabs of a search screen; their ordinals follow the listed order.
 */
package unnamed

enum class SearchTab {
    All, People, Groups, Messages
}
