/*
 * Declares the full-screen activity; all its behaviour is inherited from ActivityBase.
 */
package com.twitter.revenue.playable.navigation.fullscreen

import unnamed.ActivityBase

class BrowserWithBottomBarActivity : ActivityBase()
