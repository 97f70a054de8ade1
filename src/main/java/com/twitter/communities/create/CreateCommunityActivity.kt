/*
 * Declares the create-community screen as an activity with no behavior beyond its base class.
 */
package com.twitter.communities.create

import unnamed.ActivityBase

class CreateCommunityActivity : ActivityBase()
