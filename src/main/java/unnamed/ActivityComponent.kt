/*
 * Declares a component exposing the settings screen, fetched as a subgraph from ServiceLocator8.
 */
package unnamed

interface ActivityComponent : BaseHost {

  fun getSettingsScreen(): ExecutorProvider

  companion object {

    fun get(): ActivityComponent {
      return ServiceLocator8.get().getSubgraph(ActivityComponent::class.java)
    }
  }
}
