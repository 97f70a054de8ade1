/*
 * Declares the enter email subtask activity, which adds nothing to ActivityBase.
 */
package com.twitter.aeromod.onboarding.core.email

import unnamed.ActivityBase

class EnterEmailSubtaskActivity : ActivityBase()
