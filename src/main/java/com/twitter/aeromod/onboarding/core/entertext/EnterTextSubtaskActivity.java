package com.twitter.aeromod.onboarding.core.entertext;

import unnamed.ActivityBase;

/**
 * Activity for showing an Enter Text subtask.
 */
public class EnterTextSubtaskActivity extends ActivityBase {
}
