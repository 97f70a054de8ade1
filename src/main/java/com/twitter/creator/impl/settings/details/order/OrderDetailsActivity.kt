/*
 * Declares the order details activity, adding nothing beyond ActivityBase.
 */
package com.twitter.creator.impl.settings.details.order

import unnamed.ActivityBase

class OrderDetailsActivity : ActivityBase()
