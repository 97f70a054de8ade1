/*
 * Extends TimelineViewGraph and adds one accessor, timelineViewSubgraph, which returns a
 * LiveEventTimelineFragment.
 */
package com.twitter.aeromod.liveevent.landing.timeline.di.view;

import com.twitter.app.common.timeline.di.view.TimelineViewGraph;

import unnamed.GraphAnnotation;
import unnamed.LiveEventTimelineFragment;

@GraphAnnotation
public interface LiveEventTimelineViewGraph extends TimelineViewGraph {
    LiveEventTimelineFragment timelineViewSubgraph();
}
