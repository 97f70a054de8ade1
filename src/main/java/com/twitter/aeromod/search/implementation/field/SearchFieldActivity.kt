package com.twitter.aeromod.search.implementation.field

import unnamed.BaseSearchActivity
import unnamed.MenuController
import unnamed.SearchFieldHost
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
        // Throws ClassCastException if the view host is not a SearchFieldHost. The menu mode
        // from super is returned unchanged.
        val suggestionController: MenuController = toolbarDelegate
        (viewHost as SearchFieldHost).setSuggestionController(suggestionController)
        return menuMode
    }
}
