/*
 * Declares the info screen's activity; all of its behavior comes from ActivityBase.
 */
package com.twitter.creator.impl.info

import unnamed.ActivityBase

class InfoActivity : ActivityBase()
