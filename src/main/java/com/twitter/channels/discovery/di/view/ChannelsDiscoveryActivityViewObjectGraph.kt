/*
 * Declares an annotated view object graph that extends the fragment-activity view graph, with a
 * module that builds the content view from a layout id and a scoped subgraph that exposes a view
 * delegate.
 */
package com.twitter.channels.discovery.di.view

import com.twitter.app.legacy.di.TwitterFragmentActivityViewObjectGraph
import unnamed.ContentViewProvider
import unnamed.GraphAnnotation
import unnamed.LayoutIds
import unnamed.ScopedGraphE
import unnamed.ViewDelegate
import unnamed.ViewHostFactory

@GraphAnnotation
public interface ChannelsDiscoveryActivityViewObjectGraph : TwitterFragmentActivityViewObjectGraph {

    public interface ContentViewModule {
        public fun provideContentView(contentViewProviderFactory: ViewHostFactory): ContentViewProvider {
            return contentViewProviderFactory.create(LayoutIds.contentView)
        }
    }

    public interface DiscoveryViewGraph : ScopedGraphE {
        public fun getViewDelegate(): ViewDelegate
    }
}
