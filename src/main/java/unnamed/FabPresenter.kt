package unnamed

/** The screen's compose button, which the new-post key shortcut presses ([NavigationKeyHandler]). */
interface FabPresenter {
    fun openComposer()
}
