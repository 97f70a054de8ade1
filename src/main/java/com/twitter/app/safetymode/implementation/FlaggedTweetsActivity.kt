/*
 * Declares the flagged-tweets activity with no members beyond those of ActivityBase.
 */
package com.twitter.app.safetymode.implementation

import unnamed.ActivityBase

class FlaggedTweetsActivity : ActivityBase()
