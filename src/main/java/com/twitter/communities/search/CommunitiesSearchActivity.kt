/*
 * Declares the communities search activity; all behavior comes from ActivityBase.
 */
package com.twitter.communities.search

import unnamed.ActivityBase

class CommunitiesSearchActivity : ActivityBase()
