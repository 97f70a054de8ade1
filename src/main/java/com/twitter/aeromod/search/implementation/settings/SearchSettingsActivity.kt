/*
 * Declares the search settings activity, which adds nothing to BaseSearchActivity.
 */
package com.twitter.aeromod.search.implementation.settings

import unnamed.BaseSearchActivity

class SearchSettingsActivity : BaseSearchActivity()
