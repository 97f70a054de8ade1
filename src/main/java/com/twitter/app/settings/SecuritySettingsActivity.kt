/*
 * Declares a screen activity with no members of its own; all its behavior comes from ActivityBase.
 */
package com.twitter.app.settings

import unnamed.ActivityBase

class SecuritySettingsActivity : ActivityBase()
