/*
 * Declares the dashboard screen's activity; with no body, it inherits everything from
 * ActivityBase.
 */
package com.twitter.creator.impl.settings.dashboard

import unnamed.ActivityBase

class DashboardActivity : ActivityBase()
