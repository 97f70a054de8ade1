/*
 * An activity class that adds no behaviour of its own to ActivityBase.
 */
package com.twitter.communities.members

import unnamed.ActivityBase

@Suppress("unused")
class CommunitiesMembersActivity : ActivityBase()
