/*
 * Declares a trends screen that adds nothing to ActivityBase.
 */
package com.twitter.aeromod.trends;

import unnamed.ActivityBase;

public class TrendsActivity extends ActivityBase {}
