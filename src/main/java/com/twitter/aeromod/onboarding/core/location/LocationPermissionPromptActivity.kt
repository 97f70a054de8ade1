/*
 * Declares an activity with no body, so it takes all its behavior from ActivityBase.
 */
package com.twitter.aeromod.onboarding.core.location

import unnamed.ActivityBase

class LocationPermissionPromptActivity : ActivityBase()
