/*
 * Declares the communities tab activity, adding nothing of its own to ActivityBase.
 */
package com.twitter.communities.tab.activity

import unnamed.ActivityBase

class CommunitiesTabActivity : ActivityBase()
