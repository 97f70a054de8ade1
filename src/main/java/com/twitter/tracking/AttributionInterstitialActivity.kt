/*
 * An activity that adds nothing of its own; all behaviour comes from ActivityBase.
 */
package com.twitter.tracking

import unnamed.ActivityBase

class AttributionInterstitialActivity : ActivityBase()
