/*
 * Declares an activity that inherits all behavior from ActivityBase unchanged.
 */
package com.twitter.app.settings.language

import unnamed.ActivityBase

class AppLanguageSettingsActivity : ActivityBase()
