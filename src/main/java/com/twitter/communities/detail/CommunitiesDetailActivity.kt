/*
 * Declares the communities detail activity, whose isEnabled always returns true.
 */
package com.twitter.communities.detail

import unnamed.ActivityBase
import unnamed.Enableable

class CommunitiesDetailActivity : ActivityBase(), Enableable {
    override fun isEnabled(): Boolean = true
}
