/*
 * Declares the community rules activity; all behavior comes from ActivityBase.
 */
package com.twitter.communities.rules

import unnamed.ActivityBase

class CommunityRulesActivity : ActivityBase()
