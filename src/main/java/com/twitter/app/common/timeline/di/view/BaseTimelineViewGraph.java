/*
 * Base timeline view graph: the list view graph plus one accessor typed BaseProfileFragment,
 * inherited by TimelineViewGraph and everything built on it.
 */
package com.twitter.app.common.timeline.di.view;

import com.twitter.app.legacy.list.di.TwitterListViewObjectGraph;

import unnamed.BaseProfileFragment;
import unnamed.GraphAnnotation;

@GraphAnnotation
public interface BaseTimelineViewGraph extends TwitterListViewObjectGraph {
    BaseProfileFragment getViewSubgraph();
}
