/*
 * An activity class with no body of its own, inheriting everything from ActivityBase.
 */
package com.twitter.aeromod.topics.picker

import unnamed.ActivityBase

class TopicsPickerActivity : ActivityBase()
