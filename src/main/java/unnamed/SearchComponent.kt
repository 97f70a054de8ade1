/*
 * Exposes settings and user stores; resolve fetches this component from ServiceLocator8 and casts
 * it.
 */
package unnamed

interface SearchComponent : BaseHost {
    val settingsStore: NotificationChannelLoader
    val userStore: PresenterConfig

    companion object {
        fun resolve(): SearchComponent = ServiceLocator8.get().getComponent(SearchComponent::class.java) as BaseHost as SearchComponent
    }
}
