/*
 * Activity with no members of its own, taking all behavior from ActivityBase.
 */
package com.twitter.app.dm.inbox

import unnamed.ActivityBase

class DMRequestsActivity : ActivityBase()
