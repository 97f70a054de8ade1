/*
 * Declares the update screen activity, with no behavior of its own beyond ActivityBase.
 */
package com.twitter.clientshutdown.update

import unnamed.ActivityBase

class AppUpdateActivity : ActivityBase()
