/*
 * Declares the member-requests activity; all behavior comes from ActivityBase.
 */
package com.twitter.communities.requesttojoin

import unnamed.ActivityBase

class CommunitiesMemberRequestsActivity : ActivityBase()
