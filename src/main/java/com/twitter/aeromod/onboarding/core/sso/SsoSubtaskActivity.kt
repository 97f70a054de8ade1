/*
 * Activity that extends ActivityBase and is marked with SubtaskActivityMarker, adding no members.
 */
package com.twitter.aeromod.onboarding.core.sso

import unnamed.ActivityBase
import unnamed.SubtaskActivityMarker

class SsoSubtaskActivity : ActivityBase(), SubtaskActivityMarker
