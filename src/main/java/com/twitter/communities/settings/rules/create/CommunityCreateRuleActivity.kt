/*
 * Declares an activity with no members of its own, so all of its behavior comes from ActivityBase.
 */
package com.twitter.communities.settings.rules.create

import unnamed.ActivityBase

class CommunityCreateRuleActivity : ActivityBase()
