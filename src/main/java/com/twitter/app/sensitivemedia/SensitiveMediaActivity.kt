/*
 * Activity for sensitive media whose empty body leaves all behaviour to ActivityBase.
 */
package com.twitter.app.sensitivemedia

import unnamed.ActivityBase

class SensitiveMediaActivity : ActivityBase()
