package com.twitter.app.settings.accounttaxonomy

import unnamed.ActivityBase

/**
 * Declares an activity that adds nothing to ActivityBase; all behavior is inherited.
 */
class AccountAutomationActivity : ActivityBase()
