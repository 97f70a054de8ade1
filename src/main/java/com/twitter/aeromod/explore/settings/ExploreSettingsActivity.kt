/*
 * Explore settings screen activity; all its behaviour comes from ActivityBase.
 */
package com.twitter.aeromod.explore.settings

import unnamed.ActivityBase

class ExploreSettingsActivity : ActivityBase()
