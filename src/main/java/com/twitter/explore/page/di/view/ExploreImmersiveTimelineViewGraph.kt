/*
 * Extends the timeline view graph for the immersive explore timeline. Its nested bindings supply a
 * linger impression helper for TimelineItem6, obtained from
 * LingerImpressionHelperFactory.instance.
 */
package com.twitter.explore.page.di.view

import com.twitter.app.common.timeline.di.view.TimelineViewGraph
import unnamed.GraphAnnotation
import unnamed.LingerImpressionHelper
import unnamed.LingerImpressionHelperFactory
import unnamed.TimelineItem6

@GraphAnnotation
interface ExploreImmersiveTimelineViewGraph : TimelineViewGraph {

    interface TimelineItemBindings {
        fun provideTimelineItems(): LingerImpressionHelper<TimelineItem6> =
            LingerImpressionHelperFactory.instance<TimelineItem6>()
    }
}
