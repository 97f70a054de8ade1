/*
 * Declares the CtaSubtask activity, which adds nothing to ActivityBase.
 */
package com.twitter.aeromod.onboarding.core.common

import unnamed.ActivityBase

class CtaSubtaskActivity : ActivityBase()
