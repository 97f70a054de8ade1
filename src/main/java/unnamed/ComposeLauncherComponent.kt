package unnamed

/**
 * The application graph's part that gives the launcher of the composer screens.
 */
interface ComposeLauncherComponent {
    fun getComposeLauncher(): ComposeLauncher

    companion object {
        fun get(): ComposeLauncherComponent =
            ServiceLocator8.get().getSubgraph(ComposeLauncherComponent::class.java)
    }
}
