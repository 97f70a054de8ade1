/*
 * Activity that adds nothing to ActivityBase; all behavior is inherited.
 */
package com.twitter.aeromod.onboarding.legacy.rux;

import unnamed.ActivityBase;

public class RuxActivity extends ActivityBase {}
