/*
 * Billing error screen, adding nothing to ActivityBase.
 */
package com.twitter.superfollows.billingerror

import unnamed.ActivityBase

class BillingErrorActivity : ActivityBase()
