/*
 * Hosts the details screen on BaseSearchActivity and supplies a titled LifecycleScope, built
 * afresh each time scope is read.
 */
package com.twitter.channels.details

import unnamed.BaseSearchActivity
import unnamed.LifecycleScope
import unnamed.StringIds5

class ChannelsDetailsActivity : BaseSearchActivity() {
    override val scope: LifecycleScope get() = LifecycleScope.Builder().setTitle(StringIds5.titleStringId).build()
}
