/*
 * Declares the enter date subtask activity, which adds nothing to ActivityBase.
 */
package com.twitter.aeromod.onboarding.core.enterdate

import unnamed.ActivityBase

class EnterDateSubtaskActivity : ActivityBase()
