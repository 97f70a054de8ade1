/*
 * The default method builds a navigation title configuration from one string resource, and
 * implementations may override it.
 */
package unnamed

/**
 * Provides the navigation title configuration.
 */
internal interface StateFactory {

    fun getNavigationTitleConfiguration(): NavigationTitleConfiguration =
        NavigationTitleConfiguration(
            TextSource.ofResource(StringResources.navigation_title),
        )
}
