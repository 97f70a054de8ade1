/*
 * Declares the tip jar activity with no members beyond its base class.
 */
package com.twitter.tipjar.main

import unnamed.ActivityBase

class TipJarActivity : ActivityBase()
