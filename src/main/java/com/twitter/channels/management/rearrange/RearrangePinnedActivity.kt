/*
 * Sets up the rearrange-pinned screen: after the base onCreate, it takes the toolbar from the
 * SpanModule subgraph and sets its title.
 */
package com.twitter.channels.management.rearrange

import android.os.Bundle
import com.twitter.channels.management.di.view.RearrangePinnedViewObjectGraph
import unnamed.ActivityBase
import unnamed.TitleResources

class RearrangePinnedActivity : ActivityBase() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The !! throws if the subgraph returns no toolbar.
        val toolbar = getSubgraph(
                RearrangePinnedViewObjectGraph.SpanModule::class.java)
                .getToolbar()!!

        toolbar.setTitle(TitleResources.rearrangePinnedTitle)
    }
}
