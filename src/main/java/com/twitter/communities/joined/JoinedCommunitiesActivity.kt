/*
 * Joined-communities screen activity; it adds no members to ActivityBase.
 */
package com.twitter.communities.joined

import unnamed.ActivityBase

class JoinedCommunitiesActivity : ActivityBase()
