package unnamed

import com.twitter.app.settings.search.SettingsSearchResultsViewModel

/**
 * Default methods tie the search results view model to its delegate factory and to the
 * "SettingsSearchResults" binder name, in the view binder's scope.
 */
interface SettingsSearchResultsDelegateProvider {

    /** Creates the view binding for the search results delegate. */
    fun createSearchResultsDelegateBinding(
        delegateFactory: SettingsSearchResultsViewDelegate.Factory
    ) = createViewDelegateBinder(delegateFactory::create)

    /** Creates the view definition for the search results delegate. */
    fun createSearchResultsDefinition() = AuthSettingsHolder(
        ViewModelKey(SettingsSearchResultsViewModel::class.java, ""),
        ViewBinderSpec.BaseViewBinderSpec("SettingsSearchResults"),
        ComponentIds.ViewBinderScopeInstance
    )
}
