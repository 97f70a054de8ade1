/*
 * Declares an activity whose behavior comes entirely from ActivityBase, adding none.
 */
package com.twitter.app.settings.search

import unnamed.ActivityBase

class SettingsSearchResultsActivity : ActivityBase()
