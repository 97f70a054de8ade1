package com.twitter.aeromod.search.implementation.field

import unnamed.BaseSearchActivity
import unnamed.SearchFieldHost
import unnamed.SearchSuggestionController
import unnamed.ToolbarHost

class SearchFieldActivity : BaseSearchActivity() {

    /**
     * Always finishes this activity and returns true.
     */
    override fun clearAccountSwitch(): Boolean {
        finish()
        return true
    }

    override fun getMenuMode(navComponent: ToolbarHost): Int {
        val menuMode = super.getMenuMode(navComponent)
        // Throws ClassCastException if contentViewHost is not a SearchFieldHost. The menu mode
        // from super is returned unchanged.
        val suggestionController: SearchSuggestionController = searchSuggestionController
        (contentViewHost as SearchFieldHost).setSuggestionController(suggestionController)
        return menuMode
    }
}
