/*
 * Declares the reported tweets activity, adding nothing beyond what ActivityBase supplies.
 */
package com.twitter.communities.admintools.reportedtweets

import unnamed.ActivityBase

class ReportedTweetsActivity : ActivityBase()
