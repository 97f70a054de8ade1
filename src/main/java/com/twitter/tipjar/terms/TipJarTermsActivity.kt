/*
 * Activity for the tip jar terms; it adds nothing to its base class.
 */
package com.twitter.tipjar.terms

import unnamed.ActivityBase

class TipJarTermsActivity : ActivityBase()
