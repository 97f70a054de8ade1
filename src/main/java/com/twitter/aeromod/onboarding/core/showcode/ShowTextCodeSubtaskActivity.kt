package com.twitter.aeromod.onboarding.core.showcode

import unnamed.ActivityBase

/**
 * Class for the show text code subtask activity.
 */
class ShowTextCodeSubtaskActivity : ActivityBase()
