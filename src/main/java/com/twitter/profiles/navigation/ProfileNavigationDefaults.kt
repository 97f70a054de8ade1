/*
 * Supplies SearchRequestListener.NONE as the default navigation listener for profiles.
 */
package com.twitter.profiles.navigation

import unnamed.SearchRequestListener

interface ProfileNavigationDefaults {

    fun provideNavigation(): SearchRequestListener {
        return SearchRequestListener.NONE
    }
}
