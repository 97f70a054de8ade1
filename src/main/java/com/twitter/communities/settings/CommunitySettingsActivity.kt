package com.twitter.communities.settings

import unnamed.ActivityBase

/**
 * Android activity of the Community Settings flow.
 */
class CommunitySettingsActivity : ActivityBase()
