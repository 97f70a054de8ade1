package com.twitter.communities.settings.edittextinput

import unnamed.ActivityBase

/**
 * Android activity of the Community Edit TextInput Settings flow.
 */
class CommunityEditTextInputSettingsActivity : ActivityBase()
