/*
 * Declares the edit-rules activity, whose behavior all comes from ActivityBase.
 */
package com.twitter.communities.settings.rules

import unnamed.ActivityBase

class CommunityEditRulesActivity : ActivityBase()
