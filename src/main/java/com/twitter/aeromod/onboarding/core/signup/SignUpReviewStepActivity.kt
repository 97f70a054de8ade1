package com.twitter.aeromod.onboarding.core.signup

import unnamed.ActivityBase

/**
 * Sign up review subtask activity.
 */
class SignUpReviewStepActivity : ActivityBase()
