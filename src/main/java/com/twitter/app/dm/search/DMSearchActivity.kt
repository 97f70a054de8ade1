/*
 * Declares an activity that adds nothing of its own to ActivityBase.
 */
package com.twitter.app.dm.search

import unnamed.ActivityBase

class DMSearchActivity : ActivityBase()
