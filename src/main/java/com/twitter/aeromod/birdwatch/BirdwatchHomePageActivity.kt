/*
 * Adds no members, so every behavior is inherited from ActivityBase.
 */
package com.twitter.aeromod.birdwatch

import unnamed.ActivityBase

class BirdwatchHomePageActivity : ActivityBase()
