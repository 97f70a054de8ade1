/*
 * Declares the theme settings activity with no members of its own, so its behavior comes entirely
 * from ActivityBase.
 */
package com.twitter.communities.settings.theme

import unnamed.ActivityBase

class CommunityThemeSettingsActivity : ActivityBase()
