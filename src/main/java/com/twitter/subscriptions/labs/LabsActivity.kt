/*
 * Declares an activity that inherits all its behavior from ActivityBase and adds no members of its
 * own.
 */
package com.twitter.subscriptions.labs

import unnamed.ActivityBase

class LabsActivity : ActivityBase()
