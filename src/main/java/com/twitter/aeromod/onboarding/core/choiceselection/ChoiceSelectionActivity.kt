package com.twitter.aeromod.onboarding.core.choiceselection

import unnamed.ActivityBase

/**
 * Declares no members of its own; all behaviour comes from ActivityBase.
 */
class ChoiceSelectionActivity : ActivityBase()
