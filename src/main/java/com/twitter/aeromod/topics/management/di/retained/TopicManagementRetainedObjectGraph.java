package com.twitter.aeromod.topics.management.di.retained;

import com.twitter.aeromod.R;
import com.twitter.app.legacy.di.TwitterFragmentActivityRetainedObjectGraph;

import unnamed.Graph;
import unnamed.GraphAnnotation;

/**
 * The topics management screen's retained graph: the base's, with the screen's options.
 */
@GraphAnnotation
public interface TopicManagementRetainedObjectGraph
        extends TwitterFragmentActivityRetainedObjectGraph {

    interface TopicManagementOptions {
        /** The screen shows its tabs over their pager (layout topic_management). */
        default Graph provideOptions() {
            return new Graph.Builder().setContentLayout(R.layout.topic_management).build();
        }
    }
}
