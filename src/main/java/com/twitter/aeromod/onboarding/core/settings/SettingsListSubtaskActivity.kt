package com.twitter.aeromod.onboarding.core.settings

import unnamed.ActivityBase

/**
 * Settings list sub task activity.
 */
class SettingsListSubtaskActivity : ActivityBase()
