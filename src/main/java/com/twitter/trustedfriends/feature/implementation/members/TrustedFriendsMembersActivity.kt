/*
 * Members activity with no body; its behavior comes from ActivityBase.
 */
package com.twitter.trustedfriends.feature.implementation.members

import unnamed.ActivityBase

class TrustedFriendsMembersActivity : ActivityBase()
