/*
 * Declares the Stripe screen's activity, which adds nothing to ActivityBase.
 */
package com.twitter.creator.impl.stripe

import unnamed.ActivityBase

class StripeActivity : ActivityBase()
