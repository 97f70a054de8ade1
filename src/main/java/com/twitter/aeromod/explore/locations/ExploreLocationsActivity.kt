/*
 * Declares the Explore locations activity, adding no members to ActivityBase.
 */
package com.twitter.aeromod.explore.locations

import unnamed.ActivityBase

class ExploreLocationsActivity : ActivityBase()
