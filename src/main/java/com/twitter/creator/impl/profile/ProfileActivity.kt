/*
 * Declares ProfileActivity, which adds nothing to the ActivityBase it extends.
 */
package com.twitter.creator.impl.profile

import unnamed.ActivityBase

class ProfileActivity : ActivityBase()
