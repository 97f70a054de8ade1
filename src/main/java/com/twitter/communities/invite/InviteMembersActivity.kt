/*
 * Declares an activity that adds no members of its own, so all behavior is inherited from
 * ActivityBase.
 */
package com.twitter.communities.invite

import unnamed.ActivityBase

class InviteMembersActivity : ActivityBase()
