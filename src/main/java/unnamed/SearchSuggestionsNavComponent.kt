/*
 * Configures the search screen's toolbar. It sets the title and, when the discovery page is
 * enabled, prepares the suggestions menu, uses the FAB presenter as its adapter, installs the
 * search view as the toolbar's custom view, and collapses the suggestions when the user clears the
 * search.
 */
package unnamed

import android.content.res.Resources
import android.view.Menu
import android.view.View

class SearchSuggestionsNavComponent(
    private val searchSuggestionsController: MenuController,
    private val viewDelegate: SearchViewDelegate,
    private val fabPresenter: CreateListFabController,
    private val features: SearchChannelsConfig,
    private val resources: Resources
) : NavMenuCallbacks {

    override fun setupTitle(navComponent: ToolbarHost): Int {
        navComponent.setTitle(resources.getString(SearchStrings.title))
        return 2
    }

    override fun onPrepareMenu(navComponent: ToolbarHost, menu: Menu): Boolean {
        // When the flag is off, the menu and toolbar stay untouched, yet the method still returns
        // true.
        if (features.isDiscoveryPageEnabled) {
            searchSuggestionsController.onPrepareMenu(navComponent, menu, SearchMenuOptions.DEFAULT)

            searchSuggestionsController.setAdapter(fabPresenter)

            // The no-results text is set before initialize is called on the delegate.
            viewDelegate.setNoResultsDescription(resources.getString(features.getNoResultsTextResId()))
            viewDelegate.initialize()
            navComponent.getToolbar().setCustomView(viewDelegate.getView())
            viewDelegate.setOnClearClickListener(::onClearClicked)
        }
        return true
    }

    /**
     * Collapses the suggestions and clears their title.
     */
    private fun onClearClicked(view: View?) {
        searchSuggestionsController.collapse()
        searchSuggestionsController.setTitle(null)
    }
}
