/*
 * Activity that extends ActivityBase without adding any members.
 */
package com.twitter.aeromod.onboarding.core.username

import unnamed.ActivityBase

class EditProfileUsernameSettingActivity : ActivityBase()
