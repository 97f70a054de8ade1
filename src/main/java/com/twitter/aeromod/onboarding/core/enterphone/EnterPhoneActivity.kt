/*
 * Declares an activity that adds nothing to ActivityBase, so it inherits all its behavior.
 */
package com.twitter.aeromod.onboarding.core.enterphone

import unnamed.ActivityBase

class EnterPhoneActivity : ActivityBase()
