/*
 * Declares the status screen activity, adding nothing to ActivityBase.
 */
package com.twitter.creator.impl.status

import unnamed.ActivityBase

class StatusActivity : ActivityBase()
