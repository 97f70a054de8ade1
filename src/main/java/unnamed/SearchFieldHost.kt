package unnamed

/** The content of the search field screen, which the screen hands the controller of its search suggestions. */
interface SearchFieldHost : ContentViewHost {
    fun setSuggestionController(controller: MenuController)
}
