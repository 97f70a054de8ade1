package com.twitter.aeromod.onboarding.core.signup

import unnamed.ActivityBase

/**
 * Privacy options subtask activity.
 */
class PrivacyOptionsActivity : ActivityBase()
