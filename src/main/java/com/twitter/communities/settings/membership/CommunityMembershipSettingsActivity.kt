/*
 * Declares the membership settings activity, which adds nothing to ActivityBase.
 */
package com.twitter.communities.settings.membership

import unnamed.ActivityBase

class CommunityMembershipSettingsActivity: ActivityBase()
