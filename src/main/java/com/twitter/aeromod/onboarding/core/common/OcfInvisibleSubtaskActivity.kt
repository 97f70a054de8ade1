/*
 * Declares an ActivityBase subclass with the InvisibleActivity marker and no members.
 */
package com.twitter.aeromod.onboarding.core.common

import unnamed.ActivityBase
import unnamed.InvisibleActivity

class OcfInvisibleSubtaskActivity : ActivityBase(), InvisibleActivity
