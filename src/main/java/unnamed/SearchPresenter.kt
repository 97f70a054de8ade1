package unnamed

/**
 * Opens the search screen from a menu; showSearch and openSearch are other names of show.
 */
interface SearchPresenter {
    fun show()

    fun showSearch() = show()

    fun openSearch() = show()
}
