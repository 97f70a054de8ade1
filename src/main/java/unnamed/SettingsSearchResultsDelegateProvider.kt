package unnamed

import com.twitter.app.settings.search.SettingsSearchResultsViewModel

/**
 * Default methods tie the search results view model to its delegate factory and to the
 * "SettingsSearchResults" binder name. Args are supplied lazily.
 */
interface SettingsSearchResultsDelegateProvider {

    /** Creates the view binding for the search results delegate. */
    fun createSearchResultsDelegateBinding(
        delegateFactory: SettingsSearchResultsViewDelegate.Factory
    ) = createViewDelegateBinder<SettingsSearchResultsViewModel?, SettingsSearchResultsContentViewResult?>(delegateFactory::create)

    /** Creates the view definition for the search results delegate. */
    fun createSearchResultsDefinition() = ViewDefinition(
        ViewModelKey(SettingsSearchResultsViewModel::class.java, ""),
        ViewBinderSpec.Named("SettingsSearchResults"),
        ViewArgs.LazyArgs
    )
}
