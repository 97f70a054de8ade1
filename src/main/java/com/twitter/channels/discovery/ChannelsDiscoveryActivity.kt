/*
 * Hosts channel discovery as a content view. Its content comes from activity arguments taken from
 * the object subgraph, and each resume is forwarded to the discovery view delegate.
 */
package com.twitter.channels.discovery

import android.content.Intent
import com.twitter.channels.discovery.di.view.ChannelsDiscoveryActivityViewObjectGraph
import com.twitter.navigation.channels.ChannelsDiscoveryFragmentContentViewArgs
import unnamed.ContentViewHostActivity
import unnamed.DiscoveryContentView
import unnamed.GraphOptions
import unnamed.TypeCasts

class ChannelsDiscoveryActivity : ContentViewHostActivity() {

    override fun createContentViewResult(
        startIntent: Intent,
        options: GraphOptions
    ): ContentViewHostActivity.ContentViewResult {
        val argsFactory = requireObjectSubgraph()
            .activityArgs
        val fragmentContentViewArgs = TypeCasts.cast(
            argsFactory.create(ChannelsDiscoveryFragmentContentViewArgs),
            DiscoveryContentView::class.java
        )
        return ContentViewHostActivity.ContentViewResult(fragmentContentViewArgs)
    }

    /**
     * The title is empty whatever the start intent holds.
     */
    override fun createTitle(startIntent: Intent): CharSequence = ""

    /**
     * The superclass resumes first, so the delegate is notified only after the activity itself has
     * resumed.
     */
    override fun onResume() {
        super.onResume()
        getViewSubgraph(ChannelsDiscoveryActivityViewObjectGraph.DiscoveryViewGraph::class.java).getViewDelegate().onResume()
    }
}
