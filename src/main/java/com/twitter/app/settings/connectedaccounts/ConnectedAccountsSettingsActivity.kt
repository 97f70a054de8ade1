package com.twitter.app.settings.connectedaccounts

import unnamed.ActivityBase

/**
 * Declares an activity that adds nothing to ActivityBase; all behavior is inherited.
 */
class ConnectedAccountsSettingsActivity : ActivityBase()
