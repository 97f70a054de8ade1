package com.twitter.aeromod.onboarding.core.actionlist

import unnamed.ActivityBase

/**
 * Declares no members of its own; all behaviour comes from ActivityBase.
 */
class ActionListActivity : ActivityBase()
