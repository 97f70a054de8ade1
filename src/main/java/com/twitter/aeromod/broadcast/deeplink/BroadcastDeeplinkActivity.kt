/*
 * Activity declaring no members; its behavior comes wholly from ActivityBase.
 */
package com.twitter.aeromod.broadcast.deeplink

import unnamed.ActivityBase

class BroadcastDeeplinkActivity : ActivityBase()
