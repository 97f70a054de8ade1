/*
 * Declares an activity that only inherits ActivityBase and adds no members of its own.
 */
package com.twitter.app.profiles.edit

import unnamed.ActivityBase

class EditPronounsActivity : ActivityBase()
