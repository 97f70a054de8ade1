/*
 * Declares an activity with no body, so it takes all its behavior from ActivityBase.
 */
package com.twitter.aeromod.onboarding.core.password

import unnamed.ActivityBase

class PasswordEntryStepActivity : ActivityBase()
