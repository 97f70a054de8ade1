/*
 * Declares the creator main activity; all of its behavior comes from ActivityBase.
 */
package com.twitter.creator.impl.main

import unnamed.ActivityBase

class CreatorMainActivity : ActivityBase()
