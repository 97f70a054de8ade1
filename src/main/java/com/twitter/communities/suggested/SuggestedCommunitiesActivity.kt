/*
 * Declares an activity that adds no members or behaviour of its own to ActivityBase.
 */
package com.twitter.communities.suggested

import unnamed.ActivityBase

class SuggestedCommunitiesActivity : ActivityBase()
